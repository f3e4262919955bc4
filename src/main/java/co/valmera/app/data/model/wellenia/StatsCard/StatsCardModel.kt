package co.valmera.app.data.model.wellenia.StatsCard

/** The data of the stats card. */
class StatsCardModel
