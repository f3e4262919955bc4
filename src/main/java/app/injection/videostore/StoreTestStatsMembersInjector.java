/*
 * Sets StoreTestStatsActivity.presenter by a plain field write in the static injectPresenter,
 * typed by TestStatsPresenterContract. injectMembers has an empty body, so the field keeps its
 * current value unless injectPresenter is called.
 */
package app.injection.videostore;

import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity;

import dagger.MembersInjector;

public final class StoreTestStatsMembersInjector implements MembersInjector<StoreTestStatsActivity> {

  @Override
  public void injectMembers(StoreTestStatsActivity instance) {
    // Members are set through the static methods below.
  }

  public static void injectPresenter(
    final StoreTestStatsActivity view,
    final TestStatsPresenterContract<TestStatsView> presenter
  ) {
    view.presenter = presenter;
  }
}
