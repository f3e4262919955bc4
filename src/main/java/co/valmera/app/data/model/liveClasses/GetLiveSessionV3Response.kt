package co.valmera.app.data.model.liveClasses

class GetLiveSessionV3Response
