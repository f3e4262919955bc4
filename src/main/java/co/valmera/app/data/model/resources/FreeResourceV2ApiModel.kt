package co.valmera.app.data.model.resources

class FreeResourceV2ApiModel
