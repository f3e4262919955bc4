package co.valmera.app.data.model.liveClasses

class GlobalFolderListResponseModel
