/*
 * Assigns a TestReportView<Object> to TestReportActivity.presenter through the static method, so a
 * TestReportPresenter<Object> fits there. injectMembers is empty and sets nothing.
 */
package app.injection.cms;

import co.valmera.app.ui.student.cms.report.TestReportActivity;

import dagger.MembersInjector;

public final class TestReportMembersInjector implements MembersInjector<TestReportActivity> {

  @Override
  public void injectMembers(TestReportActivity instance) {
    // Members are set through the static methods below.
  }

  public static void injectPresenter(
    final TestReportActivity view,
    final TestReportView<Object> presenter
  ) {
    view.presenter = presenter;
  }
}
