/*
 * Contract for processing cloud messages: it takes message data as a string-to-string map, reports
 * login, token and notification state, and can clear notifications or log out.
 */
package app.events;

import co.valmera.app.cloudmessaging.handle.FcmMessagingService;

import java.util.Map;

import app.network.api.ApiDelegate;
import app.ui.base.BottomSheetPresenter;

public interface FcmHandler extends BottomSheetPresenter {

    @Override
    ApiDelegate getDataManager();

    int getStatus();

    boolean isTokenValid();

    void handleData(Map<String, String> dataMap);

    void injectInto(FcmMessagingService messagingService);

    boolean isNotificationEnabled();

    void clearNotifications();

    boolean isLoggedIn();

    void onLogout();
}
