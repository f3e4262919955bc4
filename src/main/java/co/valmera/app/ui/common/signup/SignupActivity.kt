/*
 * Collects name, mobile and e-mail, prefilled from the launching intent. On submit it hands them,
 * with the org id and the user type, to the presenter, which reports progress and success back
 * through SignupView. A blank name shows an error instead of submitting, and success returns
 * RESULT_OK to the caller. newIntent is the way in, because the extra keys are private.
 */
package co.valmera.app.ui.common.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import app.di.payment.isNumeric
import app.signup.inject.SignupMvpPresenter
import app.signup.inject.SignupView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.loginV2.RegistrationData
import co.valmera.app.utils.AppConstants
import javax.inject.Inject

/**
 * The sign-up form: name, mobile and e-mail, filled in from the login where it knows them, sent as a
 * registration of the org (v2/tutors/register) with the user's type; once registered the form closes with RESULT_OK.
 */
class SignupActivity : BaseActivity(), SignupView {

    @Inject
    lateinit var presenter: SignupMvpPresenter<SignupView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        val name = findViewById<EditText>(R.id.et_signup_name)
        val mobile = findViewById<EditText>(R.id.et_signup_mobile)
        val email = findViewById<EditText>(R.id.et_signup_email)
        // Fill only on first creation; after a recreation the EditTexts restore what the user
        // typed.
        if (savedInstanceState == null) {
            name.setText(intent.getStringExtra(EXTRA_NAME))
            mobile.setText(intent.getStringExtra(EXTRA_MOBILE))
            email.setText(intent.getStringExtra(EXTRA_EMAIL))
        }
        findViewById<Button>(R.id.btn_signup).setOnClickListener {
            // Only the trimmed name is checked; an empty mobile or e-mail is still sent, as an
            // empty string.
            if (presenter.isInputValid(name.text.toString().trim())) {
                // Fields this form does not collect go as null and dob as 0L; the type falls back
                // to the student value when the intent has no EXTRA_TYPE.
                presenter.submitSignup(
                    presenter.getOrganizationId(), intent.getIntExtra(EXTRA_TYPE, AppConstants.UserType.STUDENT.value),
                    name.text.toString().trim(), mobile.text.toString().trim(), email.text.toString().trim(),
                    null, null, null, 0L, null
                )
            } else {
                // Also reached for a name of only spaces, since trimming leaves it empty.
                showErrorCode(R.string.signup_name_required)
            }
        }
    }

    override fun showSignupProgress() {
        findViewById<ProgressBar>(R.id.pb_signup).visibility = View.VISIBLE
    }

    override fun hideSignupProgress() {
        findViewById<ProgressBar>(R.id.pb_signup).visibility = View.GONE
    }

    /**
     * RESULT_OK tells the caller the registration went through; closing any other way leaves the
     * default RESULT_CANCELED.
     */
    override fun onSignupSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_NAME = "EXTRA_NAME"
        private const val EXTRA_MOBILE = "EXTRA_MOBILE"
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        /**
         * In newIntent, credentials that isNumeric accepts become the mobile, and the e-mail falls
         * back to the server's e-mail; other credentials become the e-mail instead. For example, a
         * user type of 0 or null falls back to initialRoleId.
         */
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        /** The form for a user the login found unregistered: the number or e-mail logged in with, what the server knows, the user's type. */
        fun newIntent(context: Context, data: RegistrationData, credentials: String?): Intent = Intent(context, SignupActivity::class.java)
            .putExtra(EXTRA_NAME, data.user?.name)
            .putExtra(EXTRA_MOBILE, credentials?.takeIf { it.isNumeric() } ?: data.user?.fullMobileNo)
            .putExtra(EXTRA_EMAIL, credentials?.takeUnless { it.isNumeric() } ?: data.user?.email)
            .putExtra(EXTRA_TYPE, data.user?.type?.takeIf { it > 0 } ?: data.initialRoleId)
    }
}
