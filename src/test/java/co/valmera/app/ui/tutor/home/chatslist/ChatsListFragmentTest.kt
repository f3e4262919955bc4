package co.valmera.app.ui.tutor.home.chatslist

import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ui.base.BaseActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatsListFragmentTest {

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
    }

    @Test
    fun theChatsTabShowsItsTitleAndStartsEmpty() {
        System.setProperty("valmera.url", "http://127.0.0.1:9/")
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = ChatsListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertTrue(visibleTexts(host).toString(), visibleTexts(host).contains("Chats"))
        assertFalse(fragment.presenter.hasChats())
    }
}
