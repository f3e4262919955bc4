package co.valmera.app.data.model.wellenia.ShareCard

/** The data of a share card (share the app or a course). */
class ShareCardModel
