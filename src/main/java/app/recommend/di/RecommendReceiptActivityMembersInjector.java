/*
 * Sets a RecommendReceiptActivity's receipt presenter through the static injectReceiptPresenter;
 * injectMembers only throws.
 */
package app.recommend.di;

import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity;

import dagger.MembersInjector;

public final class RecommendReceiptActivityMembersInjector
    implements MembersInjector<RecommendReceiptActivity> {
  @Override
  public void injectMembers(RecommendReceiptActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * Stores the RecommendReceiptContract in the activity's field B, not in a field named presenter.
   */
  public static void injectReceiptPresenter(RecommendReceiptActivity instance,
      RecommendReceiptContract<RecommendReceiptView> receiptPresenter) {
    instance.B = receiptPresenter;
  }
}
