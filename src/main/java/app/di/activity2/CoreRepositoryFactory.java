/*
 * Supplies a SchedulerProvider taken from ServiceModule.provideDispatcher with no other inputs,
 * and get just forwards the stored module to provide.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import scheduler.SchedulerProvider;

public final class CoreRepositoryFactory implements Provider<SchedulerProvider> {
  public final ServiceModule module;

  public CoreRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  public static CoreRepositoryFactory create(ServiceModule module) {
    return new CoreRepositoryFactory(module);
  }

  public static SchedulerProvider provide(ServiceModule instance) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcher());
  }

  @Override
  public SchedulerProvider get() {
    return provide(module);
  }
}
