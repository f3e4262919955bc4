package co.valmera.app.data.model.wellenia.webview

/** The data of the web view card. */
class WebViewModel
