package co.valmera.app.data.model.login_signup_otp

/** A child of a signed-in parent. */
class ChildrenData
