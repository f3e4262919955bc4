/*
 * Fills three inputs from the intent and, on save, sends the trimmed values to the presenter. It
 * edits when EXTRA_PARENT_ID is given and otherwise adds a parent to EXTRA_STUDENT_ID. The
 * presenter reports back through onSubmitSuccess, which returns RESULT_OK. getCountryCode answers
 * with the selected organization's countryISO.
 */
package co.valmera.app.ui.common.userprofile.editparent

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.di.parent.ProfilePresenter
import app.di.parent.ProfileView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import javax.inject.Inject

/**
 * Adds a parent to a student (EXTRA_STUDENT_ID), or edits a parent (EXTRA_PARENT_ID with the parent's
 * name, number and e-mail); closes with RESULT_OK once saved.
 */
class AddEditParentActivity : BaseActivity(), ProfileView {

    @Inject
    lateinit var presenter: ProfilePresenter<ProfileView>

    private lateinit var nameInput: EditText
    private lateinit var mobileInput: EditText
    private lateinit var emailInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_edit_parent)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        nameInput = findViewById(R.id.et_parent_name)
        mobileInput = findViewById(R.id.et_parent_mobile)
        emailInput = findViewById(R.id.et_parent_email)
        // A missing extra gives null, which setText shows as an empty field.
        nameInput.setText(intent.getStringExtra(EXTRA_USER_NAME))
        mobileInput.setText(intent.getStringExtra(EXTRA_USER_NUMBER))
        emailInput.setText(intent.getStringExtra(EXTRA_USER_EMAIL))
        findViewById<Button>(R.id.btn_save_parent).setOnClickListener { submit() }
    }

    private fun submit() {
        val name = nameInput.text.toString().trim()
        val mobile = mobileInput.text.toString().trim()
        val email = emailInput.text.toString().trim()
        // -1 marks "no parent", so any other id, including 0, means edit mode.
        val parentId = intent.getIntExtra(EXTRA_PARENT_ID, -1)
        if (parentId != -1) {
            // Editing sends the parent user type with the id; the student id extra is not read on
            // this path.
            presenter.editProfile(name, mobile, email, parentId, AppConstants.UserType.PARENT.value)
        } else {
            // Without EXTRA_STUDENT_ID the student id sent is -1.
            presenter.addParentContacts(name, mobile, email, intent.getIntExtra(EXTRA_STUDENT_ID, -1))
        }
    }

    /**
     * Tells the caller a save went through; leaving with back gives the default RESULT_CANCELED.
     */
    override fun onSubmitSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Empty when no organization is selected or it has no countryISO.
     */
    override fun getCountryCode(): String = presenter.getSelectedOrganization()?.countryISO.orEmpty()

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_STUDENT_ID = "EXTRA_STUDENT_ID"
        const val EXTRA_PARENT_ID = "EXTRA_PARENT_ID"
        const val EXTRA_USER_NAME = "EXTRA_USER_NAME"
        const val EXTRA_USER_NUMBER = "EXTRA_USER_NUMBER"
        const val EXTRA_USER_EMAIL = "EXTRA_USER_EMAIL"
    }
}
