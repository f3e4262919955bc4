/*
 * Sets the presenter of an EditStudentParentActivity via the static helper; calling injectMembers
 * throws UnsupportedOperationException.
 */
package app.editparent.di;

import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;

import dagger.MembersInjector;

public final class EditStudentParentActivityMembersInjector
    implements MembersInjector<EditStudentParentActivity> {
  @Override
  public void injectMembers(EditStudentParentActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * The field receives an EditStudentParentView. Despite its name, that type extends
   * BottomSheetPresenter and is parameterized on the callbacks interface.
   */
  public static void injectPresenter(EditStudentParentActivity instance,
      EditStudentParentView<EditStudentParentCallbacks> presenter) {
    instance.presenter = presenter;
  }
}
