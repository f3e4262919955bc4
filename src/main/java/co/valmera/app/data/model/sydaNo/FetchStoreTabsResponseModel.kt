package co.valmera.app.data.model.sydaNo

class FetchStoreTabsResponseModel
