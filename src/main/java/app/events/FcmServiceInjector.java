/*
 * Writes an FcmHandler into FcmMessagingService's fcmHandler field using the static injectHandler
 * helper; the MembersInjector contract method throws UnsupportedOperationException instead of
 * injecting.
 */
package app.events;

import co.valmera.app.cloudmessaging.handle.FcmMessagingService;

import dagger.MembersInjector;

public final class FcmServiceInjector implements MembersInjector<FcmMessagingService> {

    @Override
    public void injectMembers(FcmMessagingService service) {
        // only the static helper below is used
        throw new UnsupportedOperationException();
    }

    public static void injectHandler(FcmMessagingService messagingService, FcmHandler dataHandler) {
        messagingService.fcmHandler = dataHandler;
    }
}
