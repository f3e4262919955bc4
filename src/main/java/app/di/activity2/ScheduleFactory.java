/*
 * Supplies BaseOfflinePlayerPresenter<OnlineExoPlayerView> from an
 * OnlineExoPlayerPresenter<OnlineExoPlayerView> through
 * ActivityModule.provideBaseOfflinePlayerPresenter. The view type parameter is the same on input
 * and output; only the presenter type changes in the module call.
 */
package app.di.activity2;

import player.BaseOfflinePlayerPresenter;
import player.OnlineExoPlayerPresenter;
import player.OnlineExoPlayerView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleFactory implements Provider<BaseOfflinePlayerPresenter<OnlineExoPlayerView>> {
  public final ActivityModule module;

  public final Provider<OnlineExoPlayerPresenter<OnlineExoPlayerView>> providerProvider;

  public ScheduleFactory(ActivityModule module,
      Provider<OnlineExoPlayerPresenter<OnlineExoPlayerView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ScheduleFactory create(ActivityModule module,
      Provider<OnlineExoPlayerPresenter<OnlineExoPlayerView>> providerProvider) {
    return new ScheduleFactory(module, providerProvider);
  }

  public static BaseOfflinePlayerPresenter<OnlineExoPlayerView> provide(ActivityModule instance,
      OnlineExoPlayerPresenter<OnlineExoPlayerView> provider) {
    // A null result from the module makes checkNotNullFromProvides throw rather than return it.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseOfflinePlayerPresenter(provider));
  }

  /**
   * The presenter is fetched from providerProvider on every call before the module method runs.
   */
  @Override
  public BaseOfflinePlayerPresenter<OnlineExoPlayerView> get() {
    return provide(module, providerProvider.get());
  }
}
