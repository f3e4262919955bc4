/*
 * Assigns a QuariVikContract to QuariVikService's contract field via the static injectContract
 * helper; the injectMembers method throws UnsupportedOperationException, so it cannot be used for
 * injection.
 */
package app.quarivik.inject;

import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.QuariVikService;

import dagger.MembersInjector;

public final class QuariVikServiceInjector implements MembersInjector<QuariVikService> {

    @Override
    public void injectMembers(QuariVikService service) {
        // only the static helper below is used
        throw new UnsupportedOperationException();
    }

    public static void injectContract(QuariVikService service, QuariVikContract contract) {
        service.contract = contract;
    }
}
