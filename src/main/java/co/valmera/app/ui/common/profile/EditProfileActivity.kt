/*
 * Prefills a profile form from the presenter and the data manager, then sends it back through the
 * presenter on save. The presenter is injected and attached in onCreate and detached in onDestroy.
 * Only the name is validated before updateProfile is called.
 */
package co.valmera.app.ui.common.profile

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import profile.EditProfileMvpView
import profile.EditProfileView
import javax.inject.Inject

/** Edits the user's name, e-mail, mobile, gender and address. */
class EditProfileActivity : BaseActivity(), EditProfileMvpView {

    @Inject
    lateinit var presenter: EditProfileView<EditProfileMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        // Injection comes before attachView, since presenter is an uninitialized lateinit until
        // the component fills it.
        mActivityComponent.inject(this)
        presenter.attachView(this)

        val name = findViewById<EditText>(R.id.et_profile_name)
        val email = findViewById<EditText>(R.id.et_profile_email)
        val mobile = findViewById<EditText>(R.id.et_profile_mobile)
        val gender = findViewById<EditText>(R.id.et_profile_gender)
        val address = findViewById<EditText>(R.id.et_profile_address)
        // Each field prefers the presenter's value, then falls back: the name to the user name,
        // the e-mail and mobile to the data manager's. Gender and address start empty.
        name.setText(presenter.getName() ?: presenter.getUserName())
        email.setText(presenter.getEmail() ?: dataManager.getUserEmail())
        mobile.setText(presenter.getMobile() ?: dataManager.getUserMobile())
        findViewById<Button>(R.id.btn_save_profile).setOnClickListener {
            // Only the name is checked, and the last updateProfile argument is always null here.
            if (presenter.validateField(name)) {
                presenter.updateProfile(
                    // a field left empty is not sent, so the profile keeps what it holds
                    name.text.toString().trim(), email.text.toString().trim().ifEmpty { null }, mobile.text.toString().trim().ifEmpty { null },
                    gender.text.toString().trim().ifEmpty { null }, address.text.toString().trim().ifEmpty { null }, null
                )
            } else {
                showErrorCode(R.string.signup_name_required)
            }
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
