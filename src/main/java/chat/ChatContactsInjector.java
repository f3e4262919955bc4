/*
 * Sets the presenter on a ChatContactsActivity. injectMembers does nothing, so the presenter field
 * is assigned only by the static injectPresenter.
 */
package chat;

import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;

import dagger.MembersInjector;

public final class ChatContactsInjector implements MembersInjector<ChatContactsActivity> {

    @Override
    public void injectMembers(ChatContactsActivity instance) {
        // Members are set through injectPresenter.
    }

    public static void injectPresenter(ChatContactsActivity instance, ChatContactsPresenter<ChatContactsView> presenter) {
        instance.presenter = presenter;
    }
}
