package co.valmera.app.cloudmessaging.handle;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.di.ServiceComponent;
import app.events.FcmHandler;
import javax.inject.Inject;

/**
 * Receives the app's push messages and hands their data to {@link FcmHandler}; keeps a new
 * registration token. The handler is injected by app.di.ServiceComponent when the service is created.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    @Inject
    public FcmHandler fcmHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens in onCreate, before any message or token callback reaches the service.
        ServiceComponent.create(this).inject(this);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (fcmHandler == null) return;
        // Sets the handler's context before handleData, which needs it for notifications.
        fcmHandler.injectInto(this);
        fcmHandler.handleData(remoteMessage.getData());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // A new token is stored only when injection succeeded.
        if (fcmHandler != null) fcmHandler.getDataManager().setFcmToken(token);
    }
}
