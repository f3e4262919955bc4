package co.valmera.app.data.model.wellenia.StaggeredText

/** The data of the staggered text card. */
class StaggeredTextModel
