/*
 * Lets a user paste a video link, look it up and add it as a resource, all through
 * ResourceViewModel. The view model gets the batch, parent folder id and course flag from the
 * extras set by intent(). Observers registered in onCreate react to the tag list, the looked-up
 * video and the shareability result. A successful result returns RESULT_OK with the video key and
 * closes the screen. Tags are chosen in a multi-choice dialog that flips isSelected on the view
 * model's own tag list.
 */
package ui.resources

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.binding.AddResourceBinding
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.resources.YoutubeItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.DateUtils2

/**
 * Adds a YouTube or Drive video to a batch's resources or to the free study material (the resources lists' add
 * button) through [ResourceViewModel]: Done first checks the link (its title, duration and live state are shown),
 * then adds the video with the categories (tags) ticked; the video's key goes back to the list.
 */
class AddResourceActivity : BaseActivity() {

    private lateinit var binding: AddResourceBinding
    private lateinit var viewModel: ResourceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddResourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, viewModelFactory)[ResourceViewModel::class.java]
        viewModel.batch = intent.getParcelableExtra(PARAM_BATCH)
        // Falls back to -1 when the extra is absent, as isCourseResource falls back to false.
        viewModel.parentFolderId = intent.getIntExtra(PARAM_PARENT_FOLDER_ID, -1)
        viewModel.isCourseResource = intent.getBooleanExtra(PARAM_IS_COURSE_RESOURCE, false)
        // Only a result carrying data replaces the tags, so a failed or empty fetch leaves the
        // earlier list.
        viewModel.getTags().observe(this) { result -> result.data?.let { viewModel.tags = it } }
        viewModel.getYouTubeItem().observe(this) { result ->
            when (result.status) {
                ResourceStatus.SUCCESS -> result.data?.let { showVideo(it) }
                ResourceStatus.ERROR -> result.error?.message?.let { showToastMessage(it) }
                else -> {}
            }
        }
        viewModel.getShareability().observe(this) { result ->
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_YOUTUBE_KEY, videoKey()))
                    finish()
                }
                ResourceStatus.ERROR -> result.error?.message?.let { showToastMessage(it) }
                else -> {}
            }
        }
        binding.categoryContainer.setOnClickListener { pickTags() }
        binding.doneButton.setOnClickListener {
            // With no looked-up video yet, Done fetches one by key; otherwise it submits the
            // trimmed link text.
            if (viewModel.youtubeItem == null) viewModel.fetchYoutubeItem(videoKey())
            else viewModel.addResource(link())
        }
        // Requested last, after the tags observer is registered to receive the answer.
        viewModel.fetchTags()
    }

    private fun link() = binding.linkEditText.text.toString().trim()

    /**
     * Tries extractVideoId first and falls back to extractKey when it returns null; both read the
     * trimmed link.
     */
    private fun videoKey() = DateUtils2.extractVideoId(link()) ?: DateUtils2.extractKey(link())

    private fun showVideo(item: YoutubeItem) {
        binding.titleEditText.setText(item.snippet?.title)
        binding.durationText.text = item.contentDetails?.duration
        // Visible only when the snippet's liveBroadcastContent equals the LIVE option's value; a
        // null snippet hides it.
        binding.liveText.visibility =
            if (item.snippet?.liveBroadcastContent == YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.value) View.VISIBLE else View.GONE
    }

    /** The categories (tags) to add the video under, ticked in a list. */
    private fun pickTags() {
        // Edits the view model's tag list directly, so each tick sets isSelected at once, even if
        // the dialog is then dismissed without OK. OK only refreshes the categories text.
        val tags = viewModel.tags
        AlertDialog.Builder(this)
            .setMultiChoiceItems(tags.map { it.name }.toTypedArray(), tags.map { it.isSelected }.toBooleanArray()) { _, which, checked ->
                tags[which].isSelected = checked
            }
            .setPositiveButton(android.R.string.ok) { _, _ -> binding.categoriesText.text = viewModel.getTagsText() }.show()
    }

    companion object {
        const val PARAM_BATCH = "PARAM_BATCH"
        const val PARAM_PARENT_FOLDER_ID = "PARAM_PARENT_FOLDER_ID"
        const val PARAM_IS_COURSE_RESOURCE = "PARAM_IS_COURSE_RESOURCE"
        const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"

        fun intent(context: Context, batch: BatchBaseModel?, parentFolderId: Int, isCourseResource: Boolean): Intent =
            Intent(context, AddResourceActivity::class.java)
                .putExtra(PARAM_BATCH, batch)
                .putExtra(PARAM_PARENT_FOLDER_ID, parentFolderId)
                .putExtra(PARAM_IS_COURSE_RESOURCE, isCourseResource)
    }
}
