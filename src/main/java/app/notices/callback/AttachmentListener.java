/*
 * Callback for an attachment load that can report an id, the attachment itself, or an exception.
 */
package app.notices.callback;

import co.valmera.app.data.model.notices.history.Attachment;

public interface AttachmentListener {

    void onIdLoaded(Long id);

    void onAttachmentLoaded(Attachment attachment);

    void onError(Exception ex);
}
