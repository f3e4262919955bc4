/*
 * Adds no members to BottomSheetPresenter; TestReportPresenter implements it.
 */
package app.injection.cms;

import app.ui.base.BottomSheetPresenter;

public interface TestReportView<V> extends BottomSheetPresenter<V> {
}
