package co.valmera.app.data.model.liveClasses

/** The information shown about a live class. */
class LiveClassInfoDataModel
