/*
 * Plays a video whose URL comes in the intent, or loads a marketing template whose variables the
 * user edits before creating a video. With a template id, the template request plays the preview
 * and fills variables. showVariables rebuilds one row per variable, and each row opens an edit
 * dialog whose result onVariableSaved writes back by position. Create sends the template id with
 * the current variables; on success it opens MyVideosActivity and finishes. Both requests live in
 * the injected CompositeDisposable, which is disposed in onDestroy.
 */
package co.valmera.app.ui.tutor.grow.videos

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import co.april2019.ls.R
import co.valmera.app.data.model.grow.videos.Variable
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import grow.videos.dialogs.VariableEditDialog
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Plays a marketing video: the one handed in (PARAM_VIDEO_URL, PARAM_DESCRIPTION), or the preview of the
 * template PARAM_TEMPLATE_ID, whose variables a row edits ([VariableEditDialog]) and Create sends as a new video.
 */
class GrowVideoPlayActivity : BaseActivity(), VariableEditDialog.VariableEditListener {

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    /**
     * Replaced as a whole by a template response; edits only replace single entries by index.
     */
    private var variables = ArrayList<Variable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grow_video_play)
        mActivityComponent.inject(this)
        findViewById<TextView>(R.id.tv_video_desc).text = intent.getStringExtra(PARAM_DESCRIPTION)
        // If a template id is also given, the template's own video URL, when present, starts later
        // and replaces this one.
        intent.getStringExtra(PARAM_VIDEO_URL)?.let(::play)
        intent.getStringExtra(PARAM_TEMPLATE_ID)?.let { templateId ->
            findViewById<Button>(R.id.btn_create_video).setOnClickListener { createVideo(templateId) }
            compositeDisposable.add(dataManager.getMarketingTemplate(dataManager.getAccessToken(), templateId, null, null)
                .subscribeOn(networkHelper.io()).observeOn(networkHelper.ui())
                .subscribe({ form ->
                    form.data?.videoUrl?.let(::play)
                    // A missing data block or variable list leaves an empty list, which disables
                    // Create.
                    variables = form.data?.variables ?: ArrayList()
                    showVariables()
                }, { it.message?.let(::showToastMessage) }))
        }
    }

    override fun onDestroy() {
        // After dispose, anything added to the container is disposed at once, so a response that
        // arrives late cannot start new work.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun play(url: String) {
        findViewById<VideoView>(R.id.video_view).apply { setVideoURI(Uri.parse(url)); start() }
    }

    private fun showVariables() {
        val list = findViewById<LinearLayout>(R.id.ll_variables)
        // Rows are rebuilt from scratch on each call, so every row's index matches its variable's
        // position in the list.
        list.removeAllViews()
        variables.forEachIndexed { position, variable ->
            list.addView(TextView(this).apply {
                text = "${variable.fieldTitle}: ${variable.preFilledText}"
                setOnClickListener {
                    // The dialog receives the row's position, which onVariableSaved uses to put
                    // the edited variable back.
                    VariableEditDialog(variable, position, this@GrowVideoPlayActivity).show(supportFragmentManager, "VariableEditDialog")
                }
            })
        }
        // Create is enabled only when the template has at least one variable.
        findViewById<Button>(R.id.btn_create_video).isEnabled = variables.isNotEmpty()
    }

    override fun onVariableSaved(updatedVariable: Variable, position: Int) {
        // The redraw that follows rebuilds every row, so the edited text shows at once.
        variables[position] = updatedVariable
        showVariables()
    }

    private fun createVideo(templateId: String) {
        val body = JsonObject().apply {
            addProperty("templateId", templateId)
            // Gson turns each Variable into a JSON object built from its fields, nested under
            // "variables" beside the template id.
            add("variables", Gson().toJsonTree(variables))
        }
        // A null access token is sent as an empty string here, whereas the template request passes
        // it as is.
        compositeDisposable.add(dataManager.createVideoTemplate(dataManager.getAccessToken() ?: "", body)
            .subscribeOn(networkHelper.io()).observeOn(networkHelper.ui())
            .subscribe({
                startActivity(Intent(this, MyVideosActivity::class.java))
                // finish removes the editor, so pressing back from the video list does not return
                // to it.
                finish()
            }, { it.message?.let(::showToastMessage) }))
    }

    companion object {
        /**
         * Intent extra keys read in onCreate. The video URL and template id are each optional, and
         * the screen acts on whichever are present.
         */
        const val PARAM_VIDEO_URL = "PARAM_VIDEO_URL"
        const val PARAM_DESCRIPTION = "PARAM_DESCRIPTION"
        const val PARAM_TEMPLATE_ID = "PARAM_TEMPLATE_ID"
    }
}
