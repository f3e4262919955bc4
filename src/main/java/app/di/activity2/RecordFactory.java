package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import courseoverview.CourseOverviewMvpPresenter;
import app.courseoverview.CourseOverviewPresenter;
import courseoverview.CourseOverviewView;

public final class RecordFactory implements Provider<CourseOverviewMvpPresenter<CourseOverviewView>> {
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

  public static CourseOverviewMvpPresenter<CourseOverviewView> provide(ActivityModule instance,
      CourseOverviewPresenter<CourseOverviewView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourseOverviewPresenter(provider));
  }

  @Override
  public CourseOverviewMvpPresenter<CourseOverviewView> get() {
    return provide(module, providerProvider.get());
  }
}
