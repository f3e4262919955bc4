package batchsettings

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter] to. */
interface BatchSettingsMvpPresenter<V> : BottomSheetPresenter<V>
