/*
 * Checks the discount-type step of coupon creation: opened with a coupon code it fetches that
 * coupon and shows the code, and checking an amount sends it to the validator and shows a valid or
 * invalid verdict. Every graph-api post in a test gets the same registered answer, so the fetch
 * and the check both receive it.
 */
package co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CouponCreateDiscountTypeTest {

    @get:Rule
    val app = ServedApp()

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun screen(code: String?) = Robolectric.buildActivity(CouponCreateDiscountType::class.java,
        Intent(RuntimeEnvironment.getApplication(), CouponCreateDiscountType::class.java).putExtra("PARAM_COUPON_CODE", code)).setup().get()

    private fun graphApiBodies() = app.server.requests.filter { it.path.startsWith("/cams/graph-api") }.map { it.body }

    @Test
    fun theEditedCouponIsFetchedAndTheDiscountChecked() {
        app.answer("POST/cams/graph-api.json", """{"data": {"validator": {"couponAmount": true}}}""")

        val screen = screen("SAVE10")
        // Waiting for SAVE10 on screen lets the coupon fetch finish before the amount is checked.
        waitFor { visibleTexts(screen).contains("SAVE10") }
        screen.findViewById<EditText>(R.id.et_amount).setText("50")
        screen.findViewById<android.view.View>(R.id.tv_check_amount).performClick()
        waitFor { visibleTexts(screen).contains(screen.getString(R.string.coupon_amount_valid)) }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("SAVE10", screen.getString(R.string.coupon_amount_valid))))
        // Body 0 is the fetch naming the coupon and body 1 is the check, which sends the amount as
        // the number 50, not a string.
        assertTrue(graphApiBodies()[0].contains("\"code\":\"SAVE10\"") && graphApiBodies()[1].contains("\"amount\":50"))
    }

    @Test
    fun theServersErrorIsShownInsteadOfAVerdict() {
        app.answer("POST/cams/graph-api.json", """{"errors": [{"message": "Amount too high"}]}""")

        // A null code still opens the screen, and this test exercises only the amount check.
        val screen = screen(null)
        screen.findViewById<EditText>(R.id.et_amount).setText("500")
        screen.findViewById<android.view.View>(R.id.tv_check_amount).performClick()

        assertEquals("Amount too high", toast())
        // A server error shows neither verdict text, so the error is not read as an invalid
        // amount.
        assertTrue(visibleTexts(screen).none { it == screen.getString(R.string.coupon_amount_valid) || it == screen.getString(R.string.coupon_amount_invalid) })
    }
}
