/*
 * Sets a MultiItemSelectActivity's presenter field: injectMembers obtains a presenter from the
 * provider kept since construction and delegates to the static injectPresenter, which assigns it
 * directly and can be called alone.
 */
package app.di.multiselect;

import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiItemSelectActivity_MembersInjector implements MembersInjector<MultiItemSelectActivity> {
  @Override
  public void injectMembers(MultiItemSelectActivity instance) {
    // Each injection asks the provider anew, so injecting again may swap the presenter.
    MultiItemSelectActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MultiItemSelectActivity instance,
      MultiItemSelectMvpPresenter<MultiItemSelectView> presenter) {
    instance.presenter = presenter;
  }

  private final Provider<MultiItemSelectMvpPresenter<MultiItemSelectView>> presenterProvider;

  public MultiItemSelectActivity_MembersInjector(
      Provider<MultiItemSelectMvpPresenter<MultiItemSelectView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
