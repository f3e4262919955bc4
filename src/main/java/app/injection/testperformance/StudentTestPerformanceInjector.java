/*
 * Gives StudentTestPerformanceActivity a presenter of type EditTestMarksView typed with
 * TestStatsView through the static injectPresenter. injectMembers has an empty body, so calling it
 * leaves the activity untouched.
 */
package app.injection.testperformance;

import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;

import app.testmarks.di.EditTestMarksView;
import app.testmarks.di.TestStatsView;

import dagger.MembersInjector;

public final class StudentTestPerformanceInjector implements MembersInjector<StudentTestPerformanceActivity> {

  @Override
  public void injectMembers(StudentTestPerformanceActivity instance) {
    // Members are set through the static methods below.
  }

  /**
   * The activity is in another package, so this assignment needs a public presenter field.
   */
  public static void injectPresenter(StudentTestPerformanceActivity instance,
      EditTestMarksView<TestStatsView> presenter) {
    instance.presenter = presenter;
  }
}
