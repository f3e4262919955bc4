/*
 * Checks that the chats tab fragment, added to a bare BaseActivity, shows its Chats title and that
 * its presenter reports no chats at the start. The rule is built with a null token. commitNow adds
 * the fragment at once, so its views exist before the assertions run.
 */
package co.valmera.app.ui.tutor.home.chatslist

import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ServedApp
import co.valmera.app.ui.base.BaseActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatsListFragmentTest {

    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun theChatsTabShowsItsTitleAndStartsEmpty() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = ChatsListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).contains("Chats"))
        assertFalse(fragment.presenter.hasChats())
    }
}
