package announcements

import app.ui.base.BottomSheetView

/** The view that [AnnouncementsMvpPresenter] drives. */
interface AnnouncementsView : BottomSheetView
