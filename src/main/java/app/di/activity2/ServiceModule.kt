/*
 * Supplies Dagger bindings for a Service-level graph built from the Service passed to the
 * constructor. It exposes that Service as both Service and Context, creates a fresh
 * CompositeDisposable and SchedulerProviderImpl, and maps each presenter interface to an
 * injectable implementation. No method carries a scope, so every injection point receives a new
 * instance except for the Service itself.
 */
package app.di.activity2

import android.app.Service
import android.content.Context
import app.announcement.AnnouncementSender
import app.announcement.AnnouncementSenderImpl
import app.events.FcmHandler
import app.quarivik.inject.QuariVikContract
import app.utm.UtmUpdatePresenter
import app.utm.UtmUpdateView
import servicetask.ServiceTaskPresenter
import servicetask.ServiceTaskPresenterImpl
import co.valmera.app.cloudmessaging.handle.FcmHandlerImpl as CloudMessagingPresenter
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.QuariVikPresenter as JwPlayerPresenter
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import youtube.YoutubeAnalyticsPresenter
import youtube.YoutubeAnalyticsPresenterImpl
import scheduler.SchedulerProvider
import scheduler.SchedulerProviderImpl
import servicepresenter.ServicePresenter
import servicepresenter.ServicePresenterImpl

@Module
class ServiceModule(private val service: Service) {

    /**
     * A new container per request, so disposing one consumer's container leaves another's
     * untouched.
     */
    @Provides
    fun provideHelper(): CompositeDisposable = CompositeDisposable()

    @Provides
    fun provideContext(): Context = service

    @Provides
    fun provideDispatcher(): SchedulerProvider = SchedulerProviderImpl()

    @Provides
    fun provideService(): Service = service

    @Provides
    fun provideServicePresenter(presenter: ServicePresenterImpl): ServicePresenter = presenter

    /**
     * CloudMessagingPresenter is an import alias for FcmHandlerImpl, and JwPlayerPresenter below
     * aliases QuariVikPresenter.
     */
    @Provides
    fun provideCloudMessagingPresenter(presenter: CloudMessagingPresenter): FcmHandler = presenter

    @Provides
    fun provideServiceTaskPresenter(presenter: ServiceTaskPresenterImpl): ServiceTaskPresenter = presenter

    @Provides
    fun provideAnnouncementSender(presenter: AnnouncementSenderImpl): AnnouncementSender = presenter

    @Provides
    fun provideJwPlayerPresenter(presenter : JwPlayerPresenter) : QuariVikContract = presenter

    /**
     * UtmUpdatePresenter must implement UtmUpdateView for this to compile; consumers asking for
     * the view type receive the presenter.
     */
    @Provides
    fun provideUtmUpdatePresenter(presenter: UtmUpdatePresenter): UtmUpdateView = presenter

    @Provides
    fun provideYoutubeAnalyticsPresenter(
        youtubeAnalyticsServicePresenterImpl: YoutubeAnalyticsPresenterImpl
    ): YoutubeAnalyticsPresenter = youtubeAnalyticsServicePresenterImpl
}
