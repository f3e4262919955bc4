/*
 * Declares presenter calls for co-owner details: showing name, mobile, email and image, three
 * message dialogs that each take two button labels, removal and reordering by list position, and a
 * message passed as an int id.
 */
package app.injection.coowner;

import app.ui.base.BottomSheetPresenter;

public interface CownerDetailsView<V extends CownerDetailsMvp> extends BottomSheetPresenter<V> {
    void showCownerInfo(String name, String mobile, String email, String image);

    void showCownerError(String message, String btnSucc, String btnErr);

    void showCownerDialog(String message, String btnSucc, String btnErr);

    void showCownerWarning(String message, String btnSucc, String btnErr);

    void onCownerRemoved(int position);

    void updatePosition(int newPosition, int oldPosition);

    void showMessage(int resId);
}
