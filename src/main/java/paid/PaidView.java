/*
 * Presenter contract injected into PaidFragment. It extends BottomSheetPresenter<V> with state
 * queries and display calls, and its fee and payment methods take sets of ids as HashSet<Integer>.
 */
package paid;

import java.util.HashSet;

import app.ui.base.BottomSheetPresenter;

public interface PaidView<V extends ParticipantsView> extends BottomSheetPresenter<V> {
   void showEmptyState();
   boolean isLoading();
   void showError(String message);
   boolean isEmpty();
   void showFeeDetails(String coursename, String batchName, int feeId, HashSet<Integer> feeIds);
   void showPage(int pageType);
   void showPaymentDetails(String name, String phoneNumber, int paymentMode, HashSet<Integer> userIds);
}
