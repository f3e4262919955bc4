package co.valmera.app.cloudmessaging.handle;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.events.FcmHandler;

/**
 * Receives the app's push messages and hands their data to {@link FcmHandler}; keeps a new
 * registration token. The handler is set by the service injector (app.events.FcmServiceInjector).
 */
public class FcmMessagingService extends FirebaseMessagingService {

    public FcmHandler fcmHandler;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (fcmHandler == null) return;
        fcmHandler.injectInto(this);
        fcmHandler.handleData(remoteMessage.getData());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        if (fcmHandler != null) fcmHandler.getDataManager().setFcmToken(token);
    }
}
