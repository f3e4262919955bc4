package co.valmera.app.ui.common.signup

/** The sign-up presenter under the name ActivityModule uses. */
typealias SignupPresenter<V> = SignupMvpPresenterImpl<V>
