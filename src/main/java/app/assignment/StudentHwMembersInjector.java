/*
 * Sets StudentHwActivity's dataManager and presenter fields through two static methods, each
 * writing one field, so they can run in any order. injectMembers throws
 * UnsupportedOperationException, so the activity has to be wired through those static methods.
 */
package app.assignment;

import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity;

import dagger.MembersInjector;

import app.network.api.ApiDelegate;

public final class StudentHwMembersInjector implements MembersInjector<StudentHwActivity> {
  @Override
  public void injectMembers(StudentHwActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  public static void injectDataManager(
    final StudentHwActivity view,
    final ApiDelegate dataManager
  ) {
    view.dataManager = dataManager;
  }

  public static void injectPresenter(
    final StudentHwActivity view,
    final StudentHwView<AssignmentDetailView> presenter
  ) {
    view.presenter = presenter;
  }
}
