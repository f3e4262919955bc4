package app.di;

import android.app.Application;

import app.di.activity2.AppModule;
import app.deeplink.PhoneNumberValidator;
import app.network.api.ApiDelegate;
import app.prefs.AppPreferences;
import co.valmera.app.ValmeraApplication;
import dagger.Component;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

import javax.inject.Singleton;

/**
 * The app-wide component: one data manager, preferences and scheduler for the whole app, handed on to
 * each screen's {@link AppComponent} (which builds on it with the screen's {@code ActivityModule}).
 */
@Singleton
@Component(modules = {AppModule.class, AppDependencies.BusModule.class})
public interface AppDependencies {

    static AppDependencies create(Application application) {
        // Built once by the application. Services get this same instance through
        // getApplicationComponent().
        return DaggerAppDependencies.builder().appModule(new AppModule(application)).build();
    }

    Application application();

    ApiDelegate apiDelegate();

    AppPreferences appPreferences();

    PhoneNumberValidator numberUtils();

    /** The app's screen and batch events. */
    Observable<Object> eventBus();

    @Module
    class BusModule {
        @Provides
        static Observable<Object> provideEventBus(Application application) {
            // The application must be a ValmeraApplication, or this throws ClassCastException. All
            // subscribers share the app's one bus.
            return ((ValmeraApplication) application).rxBus.toObservable();
        }
    }
}
