/*
 * Places the presenter into FolderDetailActivity through the static injectPresenter, typed by the
 * FreeResourcesPresenterContract interface. injectMembers does nothing, so the field changes only
 * through that static call.
 */
package app.freeresources;

import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import dagger.MembersInjector;

public final class FolderDetailMembersInjector implements MembersInjector<FolderDetailActivity> {

  @Override
  public void injectMembers(FolderDetailActivity instance) {
    // Members are set through the static methods below.
  }

  public static void injectPresenter(
    final FolderDetailActivity view,
    final FreeResourcesPresenterContract<FreeResourcesView> presenter
  ) {
    view.presenter = presenter;
  }
}
