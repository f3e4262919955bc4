package co.valmera.app.data.model.wellenia.inlineVideo

/** The data of the inline video card. */
class InlineVideoModel
