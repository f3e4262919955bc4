package co.valmera.app.data.model.wellenia.coursefeedback

/** The data of the course feedback card. */
class CourseFeedbackModel
