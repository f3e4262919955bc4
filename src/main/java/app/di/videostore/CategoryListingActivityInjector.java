/*
 * Puts a CategoryContract presenter, typed to CategoryView, into a CategoryListingActivity's
 * presenter field through the static injectStatusPresenter; injectMembers makes no change to the
 * activity.
 */
package app.di.videostore;

import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity;

import dagger.MembersInjector;

public final class CategoryListingActivityInjector implements MembersInjector<CategoryListingActivity> {

  @Override
  public void injectMembers(CategoryListingActivity instance) {
    // Members are set through the static methods below.
  }
  public static void injectStatusPresenter(CategoryListingActivity instance,
      CategoryContract<CategoryView> statusPresenter) {
    instance.presenter = statusPresenter;
  }
}
