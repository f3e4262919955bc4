package co.valmera.app.ui.common.signup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import app.signup.inject.SignupMvpPresenter
import app.signup.inject.SignupView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import javax.inject.Inject

/** The sign-up form: name, mobile and e-mail, sent as a tutor registration of the org. */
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
        findViewById<Button>(R.id.btn_signup).setOnClickListener {
            if (presenter.isInputValid(name.text.toString().trim())) {
                presenter.submitSignup(
                    presenter.getOrganizationId(), AppConstants.UserType.TUTOR.value,
                    name.text.toString().trim(), mobile.text.toString().trim(), email.text.toString().trim(),
                    null, null, null, 0L, null
                )
            } else {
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

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
