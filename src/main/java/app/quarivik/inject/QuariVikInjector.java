/*
 * Sets the Android Context on a QuariVikPresenter through the static injectContext helper, which
 * QuariVikServiceFactory.get calls after construction; the instance injectMembers method throws
 * instead.
 */
package app.quarivik.inject;

import android.content.Context;

import dagger.MembersInjector;

import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.QuariVikPresenter;

public final class QuariVikInjector implements MembersInjector<QuariVikPresenter> {

    @Override
    public void injectMembers(QuariVikPresenter presenter) {
        // only the static helper below is used
        throw new UnsupportedOperationException();
    }

    public static void injectContext(QuariVikPresenter presenter, Context context) {
        presenter.context = context;
    }
}
