/*
 * Provides CourseOverviewContract<CourseOverviewView> by passing a
 * CourseOverviewPresenter<CourseOverviewView> to ActivityModule.provideCourseOverviewPresenter.
 * The flow is get, then providerProvider for the presenter, then provide for the module call. Both
 * fields are final, so the wiring cannot change after construction.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.courseoverview.CourseOverviewContract;
import app.courseoverview.CourseOverviewPresenter;
import app.courseoverview.CourseOverviewView;

public final class RecordFactory implements Provider<CourseOverviewContract<CourseOverviewView>> {
  public final ActivityModule module;

  public final Provider<CourseOverviewPresenter<CourseOverviewView>> providerProvider;

  public RecordFactory(ActivityModule module,
      Provider<CourseOverviewPresenter<CourseOverviewView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static RecordFactory create(ActivityModule module,
      Provider<CourseOverviewPresenter<CourseOverviewView>> providerProvider) {
    return new RecordFactory(module, providerProvider);
  }

  public static CourseOverviewContract<CourseOverviewView> provide(ActivityModule instance,
      CourseOverviewPresenter<CourseOverviewView> provider) {
    // If the module method returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideCourseOverviewPresenter(provider));
  }

  /**
   * Nothing is cached, so each call fetches from providerProvider and calls the module again.
   */
  @Override
  public CourseOverviewContract<CourseOverviewView> get() {
    return provide(module, providerProvider.get());
  }
}
