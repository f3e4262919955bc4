/*
 * Builds ClassTimingViewModel objects for dependency injection. The five Provider fields are set
 * once in the constructor. get() pulls one value from each field and hands them to newInstance,
 * which calls the ClassTimingViewModel constructor in the same argument order. create() is a
 * static form of the constructor. Call newInstance directly when the five dependencies already
 * exist.
 */
package app.di.application;

import android.app.Application;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class ApplicationPresenterFactory implements Provider<ClassTimingViewModel> {
  public final Provider<ApiDelegate> dataProvider;

  public final Provider<CompositeDisposable> analyticsProvider;

  public final Provider<SchedulerProvider> networkProvider;

  public final Provider<BaseController> baseProvider;

  public final Provider<Application> applicationProvider;

  public ApplicationPresenterFactory(Provider<ApiDelegate> dataProvider,
      Provider<CompositeDisposable> analyticsProvider,
      Provider<SchedulerProvider> networkProvider, Provider<BaseController> baseProvider,
      Provider<Application> applicationProvider) {
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.baseProvider = baseProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationPresenterFactory create(Provider<ApiDelegate> dataProvider,
      Provider<CompositeDisposable> analyticsProvider,
      Provider<SchedulerProvider> networkProvider, Provider<BaseController> baseProvider,
      Provider<Application> applicationProvider) {
    return new ApplicationPresenterFactory(dataProvider, analyticsProvider, networkProvider, baseProvider, applicationProvider);
  }

  /**
   * The parameter order must match the ClassTimingViewModel constructor: ApiDelegate,
   * CompositeDisposable, SchedulerProvider, BaseController, Application.
   */
  public static ClassTimingViewModel newInstance(ApiDelegate data,
      CompositeDisposable analyticsDisposable, SchedulerProvider networkSchedulers,
      BaseController baseController, Application application) {
    return new ClassTimingViewModel(data, analyticsDisposable, networkSchedulers, baseController, application);
  }

  @Override
  public ClassTimingViewModel get() {
    // Each call asks every Provider again and returns a new view model; whether the dependencies
    // are shared between calls depends on what the Providers return.
    return newInstance(dataProvider.get(), analyticsProvider.get(), networkProvider.get(), baseProvider.get(), applicationProvider.get());
  }
}
