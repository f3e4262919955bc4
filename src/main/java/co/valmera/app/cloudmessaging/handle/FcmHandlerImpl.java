/*
 * Turns push data maps into either a sign-out or a system notification. injectInto must run first,
 * since context stays null until then. handleData only reaches showNotification after
 * isNotificationEnabled, which is false without a context. Login state and the stored token come
 * from the data manager. A tapped notification reopens the app with the deeplink as an Intent
 * extra.
 */
package co.valmera.app.cloudmessaging.handle;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Map;

import app.events.FcmHandler;
import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;
import javax.inject.Inject;

/**
 * Handles the data messages that Firebase Cloud Messaging delivers to {@link FcmMessagingService}:
 * a "logout" message signs the user out; any other message, for a signed-in user with notifications
 * on, becomes a notification that opens the app with the message's deeplink.
 */
public class FcmHandlerImpl extends BasePresenter implements FcmHandler {

    /**
     * Keys of the push data map; KEY_DEEPLINK also names the extra put on the launch Intent.
     */
    static final String KEY_TYPE = "type";
    static final String KEY_TITLE = "title";
    static final String KEY_MESSAGE = "message";
    static final String KEY_BODY = "body";
    public static final String KEY_DEEPLINK = "deeplink";
    static final String TYPE_LOGOUT = "logout";
    /**
     * One id both creates the channel and tags each notification. On API 26 and later, a
     * notification on a channel that does not exist is not shown.
     */
    static final String CHANNEL_ID = "default";

    private Context context;

    @Inject
    public FcmHandlerImpl(ApiDelegate dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ApiDelegate getDataManager() {
        return super.getDataManager();
    }

    @Override
    public void injectInto(FcmMessagingService messagingService) {
        this.context = messagingService;
    }

    /** The signed-in user's type. */
    @Override
    public int getStatus() {
        return getDataManager().getUserType();
    }

    @Override
    public boolean isTokenValid() {
        return !TextUtils.isEmpty(getDataManager().getFcmToken());
    }

    @Override
    public boolean isLoggedIn() {
        return getDataManager().isLoggedIn();
    }

    @Override
    public boolean isNotificationEnabled() {
        // False until injectInto has set a context; otherwise it reflects the user's system
        // setting for this app.
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public void clearNotifications() {
        if (context != null) NotificationManagerCompat.from(context).cancelAll();
    }

    @Override
    public void onLogout() {
        getDataManager().resetState();
        clearNotifications();
    }

    @Override
    public void handleData(Map<String, String> dataMap) {
        if (dataMap == null || dataMap.isEmpty()) return;
        // Checked before the login and permission gate, so logout works even with notifications
        // off. With no signed-in user the message is dropped.
        if (TYPE_LOGOUT.equals(dataMap.get(KEY_TYPE))) {
            if (isLoggedIn()) onLogout();
            return;
        }
        if (!isLoggedIn() || !isNotificationEnabled()) return;
        String message = dataMap.get(KEY_MESSAGE);
        // message wins, and body is used only when message is null or empty; for example, {body:
        // "Hi"} shows "Hi".
        if (TextUtils.isEmpty(message)) message = dataMap.get(KEY_BODY);
        showNotification(dataMap.get(KEY_TITLE), message, dataMap.get(KEY_DEEPLINK));
    }

    private void showNotification(String title, String message, String deeplink) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Opens the app's launcher activity; if there is none, a bare Intent still carries the
        // extra.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) intent = new Intent();
        intent.putExtra(KEY_DEEPLINK, deeplink);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The current time, truncated to int, is the request code. Each notification therefore
        // gets its own PendingIntent, instead of FLAG_UPDATE_CURRENT replacing an earlier one's
        // deeplink extra.
        PendingIntent contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        // A time-based id posts each message as a new notification instead of replacing the last
        // one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
