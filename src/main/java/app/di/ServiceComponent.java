/*
 * Dagger component scoped PerService, built on the app's AppDependencies and on ServiceModule.
 * create takes the dependencies from the service's application. Each inject method fills the
 * @Inject fields of one service type.
 */
package app.di;

import android.app.Service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

import app.di.activity2.ServiceModule;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.cloudmessaging.handle.FcmMessagingService;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.QuariVikService;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;
import dagger.Component;

/**
 * A background service's component: {@link ServiceModule}'s presenters on top of the app-wide
 * {@link AppDependencies}. Each service injects itself in onCreate.
 */
@ServiceComponent.PerService
@Component(dependencies = AppDependencies.class, modules = ServiceModule.class)
public interface ServiceComponent {

    static ServiceComponent create(Service service) {
        // The cast throws ClassCastException if the application is not a ValmeraApplication. The
        // app component must already exist when a service calls this.
        return DaggerServiceComponent.builder()
                .appDependencies(((ValmeraApplication) service.getApplication()).getApplicationComponent())
                .serviceModule(new ServiceModule(service))
                .build();
    }

    /**
     * Dagger member injection needs one method per concrete type, so a service missing from this
     * list cannot be injected here.
     */
    void inject(FcmMessagingService service);

    void inject(UtmUpdateService service);

    void inject(SendNewNoticeService service);

    void inject(QuariVikService service);

    /**
     * Bindings in this scope live as long as one component instance, which means one for each
     * create call.
     */
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface PerService {
    }
}
