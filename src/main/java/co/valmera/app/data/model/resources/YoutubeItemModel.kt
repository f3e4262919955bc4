package co.valmera.app.data.model.resources

class YoutubeItemModel
