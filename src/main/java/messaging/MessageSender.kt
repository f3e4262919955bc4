package messaging

import app.session.SessionRegistry
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.DateUtils2
import co.valmera.app.data.model.antmedia.Messages

/**
 * Sends the user's message to the live room's chat: stamped with the user as its sender and the time, it
 * joins the room's messages. The room's media connection (100ms), which would hand a private-chat message
 * to the tutors only, is not part of this app, so the message goes no further than this device.
 */
object MessageSender {

    fun send(message: Messages, privateChat: Boolean, isTutor: Boolean) {
        val dataManager = ValmeraApplication.getInstance().getApiDelegate()
        // The sender fields are overwritten from the signed-in user, whatever the caller set. The
        // message keeps its own name only when no user name is stored.
        message.connectionID = dataManager.getUserId().toString()
        message.name = dataManager.getUserName() ?: message.name
        // The time is the moment of sending, formatted on this device.
        message.time = DateUtils2.formatTime(System.currentTimeMillis())
        message.isSenderATutor = isTutor
        SessionRegistry.getInstance().addMessage(message)
    }
}
