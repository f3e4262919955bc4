/*
 * Declares the operations an implementing presenter must add to MvpPresenter for views of type V
 * extending CreateMessageView: sending to selected items, saving a draft, selecting a batch,
 * adding attachments, sending SMS, counting messages and loading batches.
 */
package app.di.message;

import android.net.Uri;

import co.valmera.app.data.model.chat.Message;
import co.valmera.app.ui.base.Selectable;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import app.ui.base.MvpPresenter;

public interface CreateMessagePresenter<V extends CreateMessageView> extends MvpPresenter<V> {
    void sendToSelected(ArrayList<Selectable> selectables, Message message);

    void saveDraft(String text, String subject, String script);

    void selectBatch(JsonObject selectBatch);

    void addAttachments(ArrayList<Uri> file, String type);

    void sendSms(String subject, String content, int batchId, int smsType);

    int getMessageCount();

    void loadBatches();

}
