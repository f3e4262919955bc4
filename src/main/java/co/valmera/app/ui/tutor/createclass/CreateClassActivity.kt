package co.valmera.app.ui.tutor.createclass

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import co.april2019.ls.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.createbatch.showChoices
import createclass.ClassContract
import createclass.ClassView
import javax.inject.Inject

/**
 * Creates a class of a batch (PARAM_BATCH_ID) on a day of the week (PARAM_DAY): its subject, from the batch's
 * subjects, and its start and end; Save sends it, and the screen closes with RESULT_OK.
 */
open class CreateClassActivity : BaseActivity(), ClassView {

    @Inject
    lateinit var presenter: ClassContract<ClassView>

    /** The class to change (PARAM_TIMING), none for a new class. */
    protected val timing get() = intent.getSerializableExtra(PARAM_TIMING) as? Timing
    /**
     * Null until showSubjects finds the class's subject or the user checks one. Save passes it as
     * it is, even when null.
     */
    private var subject: NameId? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_class)
        mActivityComponent.inject(this)
        presenter.attachView(this)
        val start = findViewById<EditText>(R.id.et_start)
        val end = findViewById<EditText>(R.id.et_end)
        timing?.let { start.setText(it.start); end.setText(it.end) }
        // -1 when the intent has no batch id. It is still used for both loading subjects and
        // saving.
        val batchId = intent.getIntExtra(PARAM_BATCH_ID, -1)
        findViewById<android.view.View>(R.id.btn_save).setOnClickListener {
            // A class id of -1 means a new class, and the day also falls back to -1. Start and end
            // are read when Save is pressed, not when the screen opens.
            presenter.saveClass(timing?.classId ?: -1, batchId, intent.getIntExtra(PARAM_DAY, -1), subject,
                start.text.toString(), end.text.toString())
        }
        presenter.loadSubjects(batchId)
    }

    /** The batch's subjects, the class's own checked when it has one. */
    override fun showSubjects() {
        // Subjects are matched by name, not id. The result is null for a new class or when no
        // subject has that name.
        subject = presenter.subjects.firstOrNull { it.name == timing?.subjectName }
        chooseSubject()
    }

    private fun chooseSubject() {
        // Only one subject is held. Checking an item replaces it, unchecking clears it, and the
        // list is then drawn again from that single choice.
        findViewById<LinearLayout>(R.id.ll_subjects).showChoices(presenter.subjects, listOf(subject)) { item, checked ->
            subject = if (checked) item else null
            chooseSubject()
        }
    }

    override fun onClassSaved() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Detaching before super means later replies find no view attached.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_DAY = "PARAM_DAY"
        const val PARAM_TIMING = "PARAM_TIMING"
    }
}
