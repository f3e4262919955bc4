/*
 * Checks the coupon list screen opened through the SCREEN_COUPONS deep link: it lists coupons from
 * the graph-api endpoint, opens details on a row tap, deletes from a row's menu and links to
 * creation and help. answer registers one reply for every graph-api post, so the list, delete and
 * reload requests all get the same JSON.
 */
package co.valmera.app.ui.tutor.couponManagement.couponListing

import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ServedApp
import app.deeplink.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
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

    /** A home card or push names the coupons screen. */
    private fun open(): CouponListing {
        // The link is resolved from a running BaseActivity rather than from the application.
        val from = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java,
            DeeplinkRouter.resolveIntent(from, DeeplinkModel().apply { screen = "SCREEN_COUPONS" })).setup().get()
        return Robolectric.buildActivity(CouponListing::class.java, shadowOf(router).nextStartedActivity).setup().get()
    }

    @Test
    fun couponsAreListedAndOneIsDeleted() {
        answer("""{"data": {"coupons": [{"name": "Diwali offer", "discountAmount": "10%", "couponCode": {"label": "Code", "code": "DIWALI"}}]}}""")

        val screen = open()
        waitFor { visibleTexts(screen).contains("Diwali offer") }

        assertTrue(visibleTexts(screen).containsAll(listOf("Diwali offer", "DIWALI", "10%")))
        val list = app.server.requests.first().body
        // The first request is the list query, carrying a page size of 20 and the session token
        // token-1.
        assertTrue(list.contains("\"limit\":20") && list.contains("\"token\":\"token-1\""))

        val rv = screen.findViewById<RecyclerView>(R.id.rv_coupons)
        // Layout is needed before findViewHolderForAdapterPosition can return row 0.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(CouponDetails::class.java.name, details.component!!.className)
        // The details screen gets the coupon code DIWALI, not the coupon's name.
        assertEquals("DIWALI", details.getStringExtra("PARAM_COUPON_CODE"))
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imgThreeDots).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 2 of the row menu is delete; performItemClick with a null view needs only the
        // position.
        dialog.listView.performItemClick(null, 2, 0)
        // The delete and the list reload that follows it are requests 1 and 2, after the first
        // list query at 0.
        waitFor { app.server.requests.size >= 3 }

        assertTrue(app.server.requests[1].body.contains("deleteCoupon") && app.server.requests[1].body.contains("DIWALI"))
        assertTrue(app.server.requests[2].body.contains("coupons(limit"))

        // Create and help open their screens directly, each checked through the next started
        // activity.
        screen.findViewById<android.view.View>(R.id.tv_coupon_create).performClick()
        assertEquals(CreateCoupon::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<android.view.View>(R.id.tv_coupon_help).performClick()
        assertEquals(CouponHelp::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun anErrorInTheAnswerIsShown() {
        answer("""{"errors": [{"message": "Token expired"}]}""")

        val screen = open()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        // The toast shows the first error's message, and no coupon is listed.
        assertEquals("Token expired", ShadowToast.getTextOfLatestToast())
        assertTrue(visibleTexts(screen).none { it == "DIWALI" })
    }
}
