package co.valmera.app.ui.tutor.createtest.selecttopic

import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class SelectTopicFragmentTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    /** Nothing in the tree adds the picker: it runs in the create-test screen of its package. */
    @Test
    fun thePickerRunsInTheCreateTestScreenDrivenByItsSelectTopicPresenter() {
        val screen = Robolectric.buildActivity(CreateTestActivity::class.java).setup().get()
        val fragment = SelectTopicFragment()

        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertSame(fragment, (fragment.presenter as BasePresenter<*>).mvpView)
    }
}
