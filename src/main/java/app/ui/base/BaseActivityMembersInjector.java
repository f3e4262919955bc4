/*
 * Sets BaseActivity's dataManager, networkHelper and sessionManager fields through one static
 * method each, so injection code can write each member directly; injectMembers itself changes
 * nothing.
 */
package app.ui.base;

import co.valmera.app.ui.base.BaseActivity;

import dagger.MembersInjector;

import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {

  @Override
  public void injectMembers(BaseActivity instance) {
    // Members are set through the static methods below.
  }
  /**
   * Plain field write with no null check, so a later call replaces the earlier value.
   */
  public static void injectDataManager(BaseActivity instance, ApiDelegate dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectNetworkHelper(BaseActivity instance, SchedulerProvider networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectSessionManager(BaseActivity instance,
      ViewModelFactory sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
