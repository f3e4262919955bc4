/*
 * Supplies EventMvpPresenter<EventView> by passing an EventPresenter<EventView> from
 * providerProvider to ActivityModule.provideEventMvpPresenter. The static create and provide
 * methods need no instance; only get ties the stored module and provider together.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import event.EventMvpPresenter;
import event.EventPresenter;
import event.EventView;

public final class EventFactory implements Provider<EventMvpPresenter<EventView>> {
  public final ActivityModule module;

  public final Provider<EventPresenter<EventView>> providerProvider;

  public EventFactory(ActivityModule module,
      Provider<EventPresenter<EventView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static EventFactory create(ActivityModule module,
      Provider<EventPresenter<EventView>> providerProvider) {
    return new EventFactory(module, providerProvider);
  }

  public static EventMvpPresenter<EventView> provide(ActivityModule instance,
      EventPresenter<EventView> provider) {
    // The module result passes through checkNotNullFromProvides, which throws on null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventMvpPresenter(provider));
  }

  @Override
  public EventMvpPresenter<EventView> get() {
    return provide(module, providerProvider.get());
  }
}
