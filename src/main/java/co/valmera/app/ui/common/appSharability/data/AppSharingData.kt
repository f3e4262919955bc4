package co.valmera.app.ui.common.appSharability.data

/** What the app-sharing screen shows ([app.sharing.AppSharingView.showSharingData]). */
class AppSharingData
