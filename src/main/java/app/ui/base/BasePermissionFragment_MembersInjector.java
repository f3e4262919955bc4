/*
 * Injects a ViewModelFactory into BasePermissionFragment: on each call, injectMembers takes one
 * instance from the provider and writes it straight into the fragment's public presenter field.
 */
package app.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePermissionFragment_MembersInjector implements MembersInjector<BasePermissionFragment> {
    private final Provider<ViewModelFactory> presenterProvider;

    public BasePermissionFragment_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BasePermissionFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(BasePermissionFragment instance, ViewModelFactory presenter) {
        instance.presenter = presenter;
    }
}
