package otp

/** The OTP screen's presenter contract under the name ActivityModule uses. */
typealias OtpMvpPresenter<V> = app.di.otp.OtpView<V>
