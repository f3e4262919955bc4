package co.valmera.app.ui.common.freeresources.studymaterial

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.resources.batch.ResourcesFragment
import co.valmera.app.ui.base.ResourceStatus
import resources.ResourceViewModel
import ui.resources.AddResourceActivity

/**
 * The materials screen's study material (free resources): the folders and videos of the open folder through the
 * resources list in free mode ([app.resources.batch.BatchResourceViewModel]), filtered by the tags picked from the
 * section's icon; the tags and a video's processing status come from [ResourceViewModel]. The first load waits for
 * the tags; a video a tutor adds shows its processing status.
 */
class StudyMaterialFragment : ResourcesFragment() {

    private lateinit var resourceViewModel: ResourceViewModel

    override fun inject() {
        buildInjector()?.inject(this)
    }

    override fun initViews(view: View) {
        // Free mode is set before the base class sets up the list.
        viewModel.setCoOwner(true)
        super.initViews(view)
        resourceViewModel = ViewModelProvider(this, vmFactory)[ResourceViewModel::class.java]
        resourceViewModel.tagsLiveData.observe(viewLifecycleOwner) { result ->
            if (result.status == ResourceStatus.LOADING) return@observe
            // Only data replaces the tags and merges the selection; an error keeps the tags
            // already held.
            result.data?.let { resourceViewModel.tags = it; viewModel.mergeSelectedTags(it) }
            // The first finished result triggers the one initial load; later tag results do not
            // reload.
            if (resourceViewModel.initialFetch) {
                resourceViewModel.initialFetch = false
                loadData()
            }
        }
        resourceViewModel.resourceStatus.observe(viewLifecycleOwner) { result ->
            result.data?.takeIf { result.status == ResourceStatus.SUCCESS }?.message?.let { showToastMessage(it) }
        }
        binding.sectionBinding.sectionIcon.setOnClickListener { pickTags() }
        // Fetched after the observers are attached so the result is not missed.
        resourceViewModel.fetchTags()
    }

    /** Tags to filter by, ticked in a list; the list loads again with them. */
    private fun pickTags() {
        // Ticks are written onto these tag objects as they change; OK reloads the list with them.
        val tags = viewModel.getTags()
        AlertDialog.Builder(requireContext())
            .setMultiChoiceItems(tags.map { it.name }.toTypedArray(), tags.map { it.isSelected }.toBooleanArray()) { _, which, checked ->
                tags[which].isSelected = checked
            }
            .setPositiveButton(android.R.string.ok) { _, _ -> loadData() }.show()
    }

    override fun loadData() {
        // Every load, including the base class's own, is held back until the first tag result
        // clears initialFetch.
        if (!resourceViewModel.initialFetch) super.loadData()
    }

    override fun fetch() = viewModel.fetchFreeResources()

    override fun onResourceAdded(data: Intent?) {
        super.onResourceAdded(data)
        // The added video's YouTube key (possibly null) and the org id ask for its processing
        // status; a successful status message shows as a toast.
        resourceViewModel.fetchResourceStatus(data?.getStringExtra(AddResourceActivity.PARAM_YOUTUBE_KEY), resourceViewModel.getOrganizationId())
    }

    /** Tutors edit the study material. */
    override fun canEdit() = viewModel.isBatchSelected()

    override fun rename(videoId: Int, name: String, position: Int) = viewModel.renameFreeResource(videoId, name, position)

    override fun deleteFolder(folderId: Int) = viewModel.deleteFolder(folderId, true)

    companion object {
        fun newInstance() = StudyMaterialFragment().apply { arguments = android.os.Bundle() }
    }
}
