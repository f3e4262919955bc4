/*
 * Sets a SearchStudentActivity's presenter field: injectMembers fetches a presenter from the
 * provider supplied to the constructor and passes it to the static injectPresenter, which performs
 * the plain assignment.
 */
package app.di.linkstudent;

import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStudentActivity_MembersInjector implements MembersInjector<SearchStudentActivity> {
  @Override
  public void injectMembers(SearchStudentActivity instance) {
    // The provider is asked on every injection; its own scoping decides whether instances are
    // shared.
    SearchStudentActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchStudentActivity instance,
      SearchStudentView<SearchStudentMvpView> presenter) {
    instance.presenter = presenter;
  }

  private final Provider<SearchStudentView<SearchStudentMvpView>> presenterProvider;

  public SearchStudentActivity_MembersInjector(
      Provider<SearchStudentView<SearchStudentMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
