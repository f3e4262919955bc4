/*
 * Sets the presenter on a SelectTopicFragment. injectMembers does nothing, so only a call to the
 * static injectPresenter assigns the presenter field.
 */
package app.di.topic;

import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;

import dagger.MembersInjector;

public final class SelectTopicInjector implements MembersInjector<SelectTopicFragment> {

    @Override
    public void injectMembers(SelectTopicFragment instance) {
        // Members are set through injectPresenter.
    }

    public static void injectPresenter(SelectTopicFragment instance, SelectTopicPresenter<SelectTopicView> presenter) {
        instance.presenter = presenter;
    }
}
