package app.chat.events;

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2;

import java.util.List;

/**
 * Handler for processing delete events from the message socket
 */
public class MessageDeleteHandler {

    /**
     * Handle delete event and update adapter
     * @param event The message socket event
     * @param adapter The adapter to update
     * @return true if delete was handled, false otherwise
     */
    public static boolean handleDeleteEvent(MessageSocketEvent event, ChatWindowAdapterV2 adapter) {
        if (event == null || event.getType() == null) {
            return false;
        }
        
        // The type is matched case-insensitively, so "DELETE" and "Delete" both count as delete
        // events.
        String eventType = event.getType().toLowerCase();
        List<String> messageIds = event.getMessageIdList();
        
        // Check if this is a delete event
        if ("delete".equals(eventType) && messageIds != null && !messageIds.isEmpty()) {
            adapter.deleteMessages(messageIds);
            return true;
        }
        
        return false;
    }
}
