/*
 * Fills a TutorAttendanceFragment's presenter field: injectMembers pulls one presenter from the
 * stored provider and passes it to injectPresenter, which does the assignment.
 */
package app.batch.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenMembersInjector implements MembersInjector<TutorAttendanceFragment> {
  @Override
  public void injectMembers(TutorAttendanceFragment instance) {
    // The provider alone decides whether repeated injections share a presenter.
    ScreenMembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TutorAttendanceFragment instance,
      ClassEventsContract<ClassEventsView> presenter) {
    instance.presenter = presenter;
  }

  private final Provider<ClassEventsContract<ClassEventsView>> presenterProvider;

  public ScreenMembersInjector(
      Provider<ClassEventsContract<ClassEventsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
