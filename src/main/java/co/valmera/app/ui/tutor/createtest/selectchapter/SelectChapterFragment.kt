/*
 * Shows one tab per subject of the host's batch and, for the selected tab, one checkbox per
 * chapter. Ticks are stored in the host CreateTestActivity's chapterIds, so picks survive
 * switching tabs, and the topic step reads them later. initViews asks the presenter for subjects,
 * and showSubjects adds the tabs. Selecting a tab asks for that subject's chapters, and
 * showChapters rebuilds the checkbox list. Each tick has the presenter pass the counts back to
 * showChapterCount.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.di.chapter.SelectChapterMvpView
import app.di.chapter.SelectChapterView
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/** The create-test chapter picker, a step of CreateTestActivity: a tab for each of the batch's subjects, its chapters to pick. */
class SelectChapterFragment : BasePermissionFragment(), SelectChapterMvpView {
    @Inject
    lateinit var presenter: SelectChapterView<SelectChapterMvpView>

    /**
     * This getter casts on every use, so it throws when the fragment is not attached or is hosted
     * by any other activity.
     */
    private val host get() = requireActivity() as CreateTestActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_select_chapter, container, false)
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        view.findViewById<TabLayout>(R.id.tl_subjects).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tab tag holds the subject id set in showSubjects, so the cast to Int holds for
            // every tab added there.
            override fun onTabSelected(tab: TabLayout.Tab) = presenter.loadChapters(tab.tag as Int, host.batchId())
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The listener is registered first because TabLayout selects the first tab added to an
        // empty layout, and that selection is what loads the first subject's chapters.
        presenter.loadSubjects(host.batchId())
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showSubjects(subjects: ArrayList<NameId>) {
        val tabs = requireView().findViewById<TabLayout>(R.id.tl_subjects)
        // Tabs are appended, not replaced, so a second call adds the subjects again after the
        // existing tabs.
        subjects.forEach { tabs.addTab(tabs.newTab().setText(it.name).setTag(it.id)) }
    }

    override fun showChapters(chapters: ArrayList<NameId>) {
        val list = requireView().findViewById<LinearLayout>(R.id.ll_chapters)
        // The old checkboxes are removed so that, after a tab switch, only the newly loaded
        // subject's chapters are shown.
        list.removeAllViews()
        chapters.forEach { chapter ->
            list.addView(CheckBox(requireContext()).apply {
                text = chapter.name
                // The checked state is set before the listener is attached, so restoring an
                // earlier pick neither re-adds its id nor fires a count update.
                isChecked = chapter.id in host.chapterIds
                setOnCheckedChangeListener { _, checked ->
                    if (checked) host.chapterIds.add(chapter.id) else host.chapterIds.remove(chapter.id)
                    // The count is the total across all subjects, shown against the number of
                    // subject tabs: three chapters ticked over two subjects gives 3 and 2.
                    presenter.showChapterCounts(host.chapterIds.size, requireView().findViewById<TabLayout>(R.id.tl_subjects).tabCount)
                }
            })
        }
    }

    override fun showChapterCount(chaptersCount: Int, tabsCount: Int) {
        requireView().findViewById<TextView>(R.id.tv_chapters).text = getString(R.string.label_chapters_selected, chaptersCount, tabsCount)
    }
}
