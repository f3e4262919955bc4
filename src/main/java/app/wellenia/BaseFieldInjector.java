package app.wellenia;

import dagger.MembersInjector;

public final class BaseFieldInjector implements MembersInjector<WelleNiaFragment> {

    @Override
    public void injectMembers(WelleNiaFragment instance) {
        // Members are set through the static methods below.
    }
    public static void injectH(WelleNiaFragment instance, CardActionView<WelleNiaView> didPresenter) {
        instance.presenter = didPresenter;
    }
}
