package app.injection.cms;

import co.valmera.app.ui.student.cms.report.TestReportActivity;

import dagger.MembersInjector;

public final class TestReportMembersInjector implements MembersInjector<TestReportActivity> {

  public static void injectPresenter(
    final TestReportActivity view,
    final TestReportView<Object> presenter
  ) {
    view.presenter = presenter;
  }
}
