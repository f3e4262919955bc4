package co.valmera.app.data.model.login_signup_otp

/** A parent of a signed-in student. */
class ParentData
