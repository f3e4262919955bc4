package co.valmera.app.data.model.wellenia.Continue

/** The data of the continue-learning card. */
class ContinueLearningModel
