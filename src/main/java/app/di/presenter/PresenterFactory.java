/*
 * Builds StudentsQueryResponse objects from four Providers: ApiDelegate, CompositeDisposable,
 * SchedulerProvider and BaseController. get() draws one value from each and passes them to
 * newInstance, which calls the StudentsQueryResponse constructor in that same order. create() is a
 * static form of the constructor.
 */
package app.di.presenter;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class PresenterFactory implements Provider<StudentsQueryResponse> {
  public final Provider<ApiDelegate> dataProvider;

  public final Provider<CompositeDisposable> analyticsProvider;

  public final Provider<SchedulerProvider> networkProvider;

  public final Provider<BaseController> baseProvider;

  public PresenterFactory(Provider<ApiDelegate> dataProvider,
      Provider<CompositeDisposable> analyticsProvider,
      Provider<SchedulerProvider> networkProvider, Provider<BaseController> baseProvider) {
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.baseProvider = baseProvider;
  }

  public static PresenterFactory create(Provider<ApiDelegate> dataProvider,
      Provider<CompositeDisposable> analyticsProvider,
      Provider<SchedulerProvider> networkProvider, Provider<BaseController> baseProvider) {
    return new PresenterFactory(dataProvider, analyticsProvider, networkProvider, baseProvider);
  }

  /**
   * Works without Providers when the four dependencies already exist. Swapping two arguments will
   * not compile, because each parameter has a distinct type.
   */
  public static StudentsQueryResponse newInstance(ApiDelegate data,
      CompositeDisposable analyticsDisposable, SchedulerProvider networkSchedulers,
      BaseController baseController) {
    return new StudentsQueryResponse(data, analyticsDisposable, networkSchedulers, baseController);
  }

  @Override
  public StudentsQueryResponse get() {
    // A new StudentsQueryResponse is created on each call.
    return newInstance(dataProvider.get(), analyticsProvider.get(), networkProvider.get(), baseProvider.get());
  }
}
