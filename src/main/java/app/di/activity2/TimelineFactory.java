/*
 * Provides StudentBatchPresenter<StudentBatchView> by passing a
 * StudentBatchPresenterImpl<StudentBatchView> to ActivityModule.provideStudentBatchPresenter. get
 * takes the implementation from providerProvider and calls provide with the stored module, which
 * runs the module method and the null check.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.batches2.StudentBatchPresenter;
import app.batches2.StudentBatchPresenterImpl;
import app.batches2.StudentBatchView;

public final class TimelineFactory implements Provider<StudentBatchPresenter<StudentBatchView>> {
  public final ActivityModule module;

  public final Provider<StudentBatchPresenterImpl<StudentBatchView>> providerProvider;

  public TimelineFactory(ActivityModule module,
      Provider<StudentBatchPresenterImpl<StudentBatchView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static TimelineFactory create(ActivityModule module,
      Provider<StudentBatchPresenterImpl<StudentBatchView>> providerProvider) {
    return new TimelineFactory(module, providerProvider);
  }

  public static StudentBatchPresenter<StudentBatchView> provide(ActivityModule instance,
      StudentBatchPresenterImpl<StudentBatchView> provider) {
    // checkNotNullFromProvides throws when provideStudentBatchPresenter returns null rather than
    // passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideStudentBatchPresenter(provider));
  }

  /**
   * Nothing is stored between calls, so each one repeats the lookup and the module call.
   */
  @Override
  public StudentBatchPresenter<StudentBatchView> get() {
    return provide(module, providerProvider.get());
  }
}
