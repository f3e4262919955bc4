/*
 * Assigns the presenter of an OnlineCoursesFragment through the static injectProvider.
 * injectMembers always throws UnsupportedOperationException, so only the static helper injects.
 */
package app.courses.online;

import dagger.MembersInjector;

public final class ViewMembersInjector implements MembersInjector<OnlineCoursesFragment> {
  @Override
  public void injectMembers(OnlineCoursesFragment instance) {
    // Members are injected through the static helper below.
    throw new UnsupportedOperationException();
  }

  public static void injectProvider(OnlineCoursesFragment instance,
      OnlineCoursesContract<OnlineCoursesView> ah) {
    instance.presenter = ah;
  }
}
