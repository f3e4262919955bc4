package batchsettings

import app.ui.base.BottomSheetView

/** The view that [BatchSettingsMvpPresenter] drives. */
interface BatchSettingsView : BottomSheetView
