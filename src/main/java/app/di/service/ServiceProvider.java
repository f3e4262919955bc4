/*
 * Provider that builds a DownloadEventPublisher from a Context and an ApiDelegate; create wraps
 * the two providers, and newInstance builds directly from values already in hand.
 */
package app.di.service;

import android.content.Context;

import javax.inject.Provider;

import app.network.api.ApiDelegate;

public final class ServiceProvider implements Provider<DownloadEventPublisher> {
  public final Provider<Context> contextProvider;

  public final Provider<ApiDelegate> apiProvider;

  public ServiceProvider(Provider<Context> contextProvider, Provider<ApiDelegate> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DownloadEventPublisher get() {
    // Both providers are queried on every get, so each call returns a new publisher.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static ServiceProvider create(Provider<Context> contextProvider,
      Provider<ApiDelegate> apiProvider) {
    return new ServiceProvider(contextProvider, apiProvider);
  }

  public static DownloadEventPublisher newInstance(Context context, ApiDelegate api) {
    return new DownloadEventPublisher(context, api);
  }
}
