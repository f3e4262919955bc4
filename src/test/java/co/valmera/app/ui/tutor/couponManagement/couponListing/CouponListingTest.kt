package co.valmera.app.ui.tutor.couponManagement.couponListing

import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ServedApp
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CouponListingTest {

    @get:Rule
    val app = ServedApp()

    private fun answer(json: String) {
        app.answer("POST/cams/graph-api.json", json)
    }

    @Test
    fun couponsAreListedAndOneIsDeleted() {
        answer("""{"data": {"coupons": [{"name": "Diwali offer", "discountAmount": "10%", "couponCode": {"label": "Code", "code": "DIWALI"}}]}}""")

        val screen = Robolectric.buildActivity(CouponListing::class.java).setup().get()
        waitFor { visibleTexts(screen).contains("Diwali offer") }

        assertTrue(visibleTexts(screen).containsAll(listOf("Diwali offer", "DIWALI", "10%")))
        val list = app.server.requests.first().body
        assertTrue(list.contains("\"limit\":20") && list.contains("\"token\":\"token-1\""))

        val rv = screen.findViewById<RecyclerView>(R.id.rv_coupons)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(CouponDetails::class.java.name, details.component!!.className)
        assertEquals("DIWALI", details.getStringExtra("PARAM_COUPON_CODE"))
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imgThreeDots).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 2, 0)
        waitFor { app.server.requests.size >= 3 }

        assertTrue(app.server.requests[1].body.contains("deleteCoupon") && app.server.requests[1].body.contains("DIWALI"))
        assertTrue(app.server.requests[2].body.contains("coupons(limit"))
    }

    @Test
    fun anErrorInTheAnswerIsShown() {
        answer("""{"errors": [{"message": "Token expired"}]}""")

        val screen = Robolectric.buildActivity(CouponListing::class.java).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Token expired", ShadowToast.getTextOfLatestToast())
        assertTrue(visibleTexts(screen).none { it == "DIWALI" })
    }
}
