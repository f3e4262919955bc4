package app.wellenia;

import dagger.MembersInjector;

public final class BaseFieldInjector implements MembersInjector<WelleNiaFragment> {

    @Override
    public void injectMembers(WelleNiaFragment instance) {
        // Members are set through the static methods below.
    }
    /**
     * Writes the presenter field directly, replacing any earlier value.
     */
    public static void injectPresenter(WelleNiaFragment instance, CardActionView<WelleNiaView> presenter) {
        instance.presenter = presenter;
    }
}
