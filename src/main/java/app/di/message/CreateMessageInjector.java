/*
 * Sets the presenter on a CreateMessageActivity. injectMembers changes nothing, so the presenter
 * field takes the given value only when the static injectPresenter is called.
 */
package app.di.message;

import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;

import dagger.MembersInjector;

public final class CreateMessageInjector implements MembersInjector<CreateMessageActivity> {

    @Override
    public void injectMembers(CreateMessageActivity instance) {
        // Members are set through injectPresenter.
    }

    public static void injectPresenter(CreateMessageActivity instance, CreateMessagePresenter<CreateMessageView> presenter) {
        instance.presenter = presenter;
    }
}
