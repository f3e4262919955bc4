/*
 * Assigns an injected presenter to a CategoryActivity through the static helper; the instance
 * method only throws.
 */
package app.category.di;

import co.valmera.app.ui.common.chatV2.options.CategoryActivity;

import dagger.MembersInjector;

public final class CategoryActivityMembersInjector
    implements MembersInjector<CategoryActivity> {
  @Override
  public void injectMembers(CategoryActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * Overwrites the presenter field directly, null included.
   */
  public static void injectPresenter(CategoryActivity instance,
      CategoryContract<CategoryView> presenter) {
    instance.presenter = presenter;
  }
}
