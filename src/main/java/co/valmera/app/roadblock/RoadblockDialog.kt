package co.valmera.app.roadblock

/** The live-class callbacks' confirmation dialog: the app's ConfirmationDialog. */
typealias RoadblockDialog = app.roadblock.ConfirmationDialog
