package co.valmera.app.data.model.wellenia.statsTilesCards

/** The data of the stats tiles card. */
class StatsTilesData
