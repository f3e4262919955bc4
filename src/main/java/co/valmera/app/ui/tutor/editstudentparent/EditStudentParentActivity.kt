/*
 * Edits a parent's name and mobile by routing every change through the presenter, which stores it
 * and calls onParentUpdated to fill the fields. onCreate seeds the presenter from the intent
 * extras. The save button passes the trimmed field text, then asks for success. onSaveComplete
 * returns the presenter's stored values to the caller.
 */
package co.valmera.app.ui.tutor.editstudentparent

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.editparent.di.EditStudentParentCallbacks
import app.editparent.di.EditStudentParentView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** Edits the name and number of a student's parent; closes with RESULT_OK once saved. */
class EditStudentParentActivity : BaseActivity(), EditStudentParentCallbacks {

    @Inject
    lateinit var presenter: EditStudentParentView<EditStudentParentCallbacks>

    private lateinit var nameInput: EditText
    private lateinit var phoneInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_student_parent)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        // The fields must be bound before the presenter is seeded below, because its callbacks
        // write into these lateinit fields.
        nameInput = findViewById(R.id.et_parent_name)
        phoneInput = findViewById(R.id.et_parent_mobile)
        presenter.showParentName(intent.getStringExtra(EXTRA_USER_NAME))
        presenter.showPhone(intent.getStringExtra(EXTRA_USER_NUMBER))
        findViewById<Button>(R.id.btn_save_parent).setOnClickListener {
            presenter.showParentName(nameInput.text.toString().trim())
            presenter.showPhone(phoneInput.text.toString().trim())
            presenter.showSaveSuccess()
        }
    }

    override fun onParentUpdated(name: String?, phone: String?) {
        // Text is set only when it differs, so an echo of what the field already shows leaves the
        // text and cursor as they are; a null value compares as empty.
        if (nameInput.text.toString() != name.orEmpty()) nameInput.setText(name)
        if (phoneInput.text.toString() != phone.orEmpty()) phoneInput.setText(phone)
    }

    override fun onSaveComplete() {
        // The launching intent is reused as the result, carrying the stored name and mobile under
        // the same keys the activity was started with.
        setResult(Activity.RESULT_OK, intent.putExtra(EXTRA_USER_NAME, presenter.getUser().name)
            .putExtra(EXTRA_USER_NUMBER, presenter.getUser().mobile))
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_USER_NAME = "EXTRA_USER_NAME"
        const val EXTRA_USER_NUMBER = "EXTRA_USER_NUMBER"
    }
}
