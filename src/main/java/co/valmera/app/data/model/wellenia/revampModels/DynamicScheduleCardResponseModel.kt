package co.valmera.app.data.model.wellenia.revampModels

class DynamicScheduleCardResponseModel
