package co.valmera.app.ui.common.bottomSheet

/** An option of a choice bottom sheet: its name, an optional image and the id it stands for. */
data class MyBottomSheetDTO(
    val name: String?,
    val imageUrl: String?,
    val id: Int
)
