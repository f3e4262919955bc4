package co.valmera.app

/** The app's build, injected as the screens are (AppComponent); the slice reads nothing from it. */
class ValmeraBuildInfo
