package co.valmera.app.data.model.resources

/** The result of renaming a resource: the new title, the server's message and the row it is shown at. */
data class ResourceRenameModel(
    val title: String?,
    val message: String?,
    val position: Int
)
