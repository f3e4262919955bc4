/*
 * Collects the edit-profile form and hands it to the presenter. Only the name field is prefilled,
 * from the presenter's last saved name or else the user's name. On save, the name must hold text;
 * then all five fields are sent trimmed, with no avatar. An empty name shows an error instead of
 * sending.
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

    /**
     * Injected in onCreate; attachView and the name prefill both use it.
     */
    @Inject
    lateinit var presenter: EditProfileView<EditProfileMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        val name = findViewById<EditText>(R.id.et_profile_name)
        val email = findViewById<EditText>(R.id.et_profile_email)
        val mobile = findViewById<EditText>(R.id.et_profile_mobile)
        val gender = findViewById<EditText>(R.id.et_profile_gender)
        val address = findViewById<EditText>(R.id.et_profile_address)
        // getName is null until updateProfile has run on this presenter, so a fresh screen shows
        // getUserName.
        name.setText(presenter.getName() ?: presenter.getUserName())
        findViewById<Button>(R.id.btn_save_profile).setOnClickListener {
            // Only the name is checked; the other fields may be sent empty.
            if (presenter.validateField(name)) {
                // Surrounding spaces are dropped from every field before sending, and the avatar
                // is passed as null.
                presenter.updateProfile(
                    name.text.toString().trim(), email.text.toString().trim(), mobile.text.toString().trim(),
                    gender.text.toString().trim(), address.text.toString().trim(), null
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
