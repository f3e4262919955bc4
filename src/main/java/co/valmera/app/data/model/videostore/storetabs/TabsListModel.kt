package co.valmera.app.data.model.videostore.storetabs

/**
 * Has no members, so Gson maps any JSON object to an empty instance.
 */
class TabsListModel
