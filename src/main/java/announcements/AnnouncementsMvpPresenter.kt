package announcements

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [announcements.AnnouncementsPresenter] to. */
interface AnnouncementsMvpPresenter<V> : BottomSheetPresenter<V>
