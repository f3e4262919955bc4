package app.wellenia;

import dagger.MembersInjector;

public final class BaseFieldInjector implements MembersInjector<WelleNiaFragment> {
    public static void injectH(WelleNiaFragment instance, CardActionView<WelleNiaView> didPresenter) {
        instance.presenter9 = didPresenter;
    }
}
