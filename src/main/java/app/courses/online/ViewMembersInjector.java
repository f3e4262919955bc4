package app.courses.online;

import dagger.MembersInjector;

public final class ViewMembersInjector implements MembersInjector<OnlineCoursesScreen> {
  @Override
  public void injectMembers(OnlineCoursesScreen instance) {
    // Members are injected through the static helper below.
    throw new UnsupportedOperationException();
  }

  public static void injectProvider(OnlineCoursesScreen instance,
      OptionalHelper<HomeworkViewModel> ah) {
    instance.presenter = ah;
  }
}
