/*
 * Checks that ContentHelperImpl keeps items in a store a new instance reads back. Two items are
 * saved and one is released by id. A fresh instance must then see only the other by count, by id
 * and in the full list.
 */
package app.prefs

import content.ContentHelperImpl
import content.ContentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentHelperImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun releasingAnItemRemovesItFromTheStoreThatSurvivesARestart() {
        val store = ContentHelperImpl(context)
        store.saveContentItem(item("1"))
        store.saveContentItem(item("2"))
        store.releaseSession("1")

        val reopened = ContentHelperImpl(context)
        assertEquals(1, reopened.getContentCount("7"))
        assertNull(reopened.getItemById("1"))
        assertEquals(listOf("2"), reopened.getAllContents().blockingGet().map { it.id })
    }

    /**
     * Only the id varies; both items carry 7 in the position that getContentCount("7") asks about,
     * so the count of 1 reflects the release.
     */
    private fun item(id: String) =
        ContentItem(id, "name", null, 0, "video", "https://cdn.test/$id", 7, null, 1000L, "course", null, -1, -1L, null)
}
