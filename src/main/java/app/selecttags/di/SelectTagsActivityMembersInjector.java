/*
 * Hands a SelectTagsActivity its presenter via the static injectPresenter; injectMembers is not
 * usable and throws.
 */
package app.selecttags.di;

import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;

import dagger.MembersInjector;

public final class SelectTagsActivityMembersInjector
    implements MembersInjector<SelectTagsActivity> {
  @Override
  public void injectMembers(SelectTagsActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * The presenter is an AddCategoryPresenter over AddCategoryView, not a select-tags type.
   */
  public static void injectPresenter(SelectTagsActivity instance,
      AddCategoryPresenter<AddCategoryView> presenter) {
    instance.presenter = presenter;
  }
}
