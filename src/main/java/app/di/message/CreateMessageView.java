/*
 * Declares the callbacks a view must add to BottomSheetView: showing batches, showing and hiding a
 * second progress indicator, an empty state, receiving batch and SMS count models, and sending
 * attachments given all URIs, image URIs and a type.
 */
package app.di.message;

import android.net.Uri;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.model.sms.SmsCountDetailModel;

import java.util.ArrayList;

import app.ui.base.BottomSheetView;

public interface CreateMessageView extends BottomSheetView {

    void showBatches(ArrayList<BatchList> batches);

    void showProgress2();

    void hideProgress2();

    void showEmptyState4();

    void onGetBatches(GetBatchesModel model);

    void showSmsCount(SmsCountDetailModel model);

    void sendMessageWithAttachments(ArrayList<Uri> allPath, ArrayList<Uri> imagePath, String type);
}
