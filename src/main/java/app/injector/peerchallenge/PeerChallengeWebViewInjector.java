package app.injector.peerchallenge;

import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity;

import dagger.MembersInjector;

import app.network.api.ApiDelegate;
import ju.a_2;
import rx.SchedulerProvider;

public final class PeerChallengeWebViewInjector implements MembersInjector<PeerChallengeWebViewActivity> {
    public static void injectT(PeerChallengeWebViewActivity instance, a_2 compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectS(PeerChallengeWebViewActivity instance, ApiDelegate areDimensionsValid) {
        instance.apiDelegate = areDimensionsValid;
    }

    public static void injectU(PeerChallengeWebViewActivity instance, SchedulerProvider schedulerProvider) {
        instance.scheduler = schedulerProvider;
    }
}
