/*
 * Lets the user change an enquiry's name, mobile, subject and notes, then hands the enquiry to the
 * presenter to save. onCreate injects and attaches the presenter, reads the enquiry and tutor id
 * from the intent and fills the four fields. Save copies the field text back into that same
 * enquiry object before calling updateEnquiry. When the presenter calls onEnquiryUpdated, the
 * activity returns the enquiry under "param_enquiry" with RESULT_OK and closes.
 */
package co.valmera.app.ui.tutor.enquiry.edit

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.enquiry2.EnquiryEditPresenterContract
import app.enquiry2.EnquiryEditView
import co.april2019.ls.R
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Edits an enquiry's name, mobile, subject and notes and saves it.
 */
class EditEnquiryActivity : BaseActivity(), EnquiryEditView {

    @Inject
    lateinit var presenter: EnquiryEditPresenterContract<EnquiryEditView>

    /**
     * Set in onCreate before any click can read it; Save changes this instance in place rather
     * than building a new one.
     */
    private lateinit var enquiry: Enquiry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_enquiry)
        // Injection must come before attachView and before the tutor id default below, since
        // presenter is lateinit and would throw if read earlier.
        mActivityComponent.inject(this)
        presenter.attachView(this)

        // Without the extra, the screen edits a new Enquiry().
        enquiry = intent.getParcelableExtra("param_enquiry") ?: Enquiry()
        // Kotlin evaluates the default argument first, so presenter.getTutorId() is called even
        // when the extra is present.
        val tutorId = intent.getIntExtra("ENQUIRY_CARETAKER_TUTOR_ID", presenter.getTutorId())

        val name = findViewById<EditText>(R.id.et_name).apply { setText(enquiry.name) }
        val mobile = findViewById<EditText>(R.id.et_mobile).apply { setText(enquiry.mobile) }
        val subject = findViewById<EditText>(R.id.et_subject).apply { setText(enquiry.subject) }
        val notes = findViewById<EditText>(R.id.et_notes).apply { setText(enquiry.notes) }

        findViewById<Button>(R.id.btn_save).setOnClickListener {
            enquiry.name = name.text.toString()
            enquiry.mobile = mobile.text.toString()
            enquiry.subject = subject.text.toString()
            enquiry.notes = notes.text.toString()
            presenter.updateEnquiry(enquiry, tutorId)
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The result carries the enquiry the presenter passes back, not the local field.
     */
    override fun onEnquiryUpdated(enquiry: Enquiry) {
        setResult(RESULT_OK, Intent().putExtra("param_enquiry", enquiry))
        finish()
    }
}
