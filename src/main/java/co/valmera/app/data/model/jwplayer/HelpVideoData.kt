package co.valmera.app.data.model.jwplayer

class HelpVideoData
