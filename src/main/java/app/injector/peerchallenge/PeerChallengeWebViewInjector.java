/*
 * Writes a CompositeDisposable, an ApiDelegate and a SchedulerProvider into the matching fields of
 * PeerChallengeWebViewActivity, with one static method per field. injectMembers is empty, so a
 * field is set only if its own static method is called. The three methods are independent and may
 * run in any order.
 */
package app.injector.peerchallenge;

import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity;

import dagger.MembersInjector;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class PeerChallengeWebViewInjector implements MembersInjector<PeerChallengeWebViewActivity> {

    @Override
    public void injectMembers(PeerChallengeWebViewActivity instance) {
        // Members are set through the static methods below.
    }
    public static void injectCompositeDisposable(PeerChallengeWebViewActivity instance, CompositeDisposable compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectApiDelegate(PeerChallengeWebViewActivity instance, ApiDelegate apiDelegate) {
        instance.apiDelegate = apiDelegate;
    }

    public static void injectScheduler(PeerChallengeWebViewActivity instance, SchedulerProvider schedulerProvider) {
        instance.scheduler = schedulerProvider;
    }
}
