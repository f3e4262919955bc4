package co.valmera.app.data.model.wellenia.kycVideos

/** The data of the KYC videos card. */
class KycVideoModel
