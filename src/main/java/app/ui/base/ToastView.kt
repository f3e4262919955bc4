package app.ui.base

/**
 * The MVP view of the screens that report with progress and messages only.
 */
interface ToastView : BottomSheetView
