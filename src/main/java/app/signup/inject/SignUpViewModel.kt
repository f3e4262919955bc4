package app.signup.inject

/** The sign-up ViewModel under the name ViewModelModule uses. */
typealias SignUpViewModel = SignupPresenter
