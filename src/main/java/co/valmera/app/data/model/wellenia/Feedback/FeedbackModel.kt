package co.valmera.app.data.model.wellenia.Feedback

/** The data of a feedback card (rating, stars, text input or options). */
class FeedbackModel
