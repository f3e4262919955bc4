/*
 * Sets a SelectChapterFragment's presenter field: injectMembers obtains a presenter from the
 * provider given at construction and delegates the assignment to the static injectPresenter, which
 * can also be called directly with any presenter.
 */
package app.di.chapter;

import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectChapterFragment_MembersInjector implements MembersInjector<SelectChapterFragment> {
  @Override
  public void injectMembers(SelectChapterFragment instance) {
    // get() runs on each injection, so injecting twice may replace the presenter.
    SelectChapterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectChapterFragment instance,
      SelectChapterView<SelectChapterMvpView> presenter) {
    instance.presenter = presenter;
  }

  private final Provider<SelectChapterView<SelectChapterMvpView>> presenterProvider;

  public SelectChapterFragment_MembersInjector(
      Provider<SelectChapterView<SelectChapterMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
