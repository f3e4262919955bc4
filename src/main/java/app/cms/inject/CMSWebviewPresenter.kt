package app.cms.inject

import app.ui.base.BottomSheetPresenter

/** The presenter contract of the CMS test web view (injected into CMSWebviewActivity). */
interface CMSWebviewPresenter<V> : BottomSheetPresenter<V>
