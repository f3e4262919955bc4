/*
 * Creates the Client binding from a ClientConfig: get reads the config from clientConfigProvider
 * and passes it to ServiceModule.provideClient through the static provide.
 */
package app.di.activity2;

import client.Client;
import client.ClientConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Provider<Client> {
  public final ServiceModule module;

  public final Provider<ClientConfig> clientConfigProvider;

  public ClientFactory(ServiceModule module, Provider<ClientConfig> clientConfigProvider) {
    this.module = module;
    this.clientConfigProvider = clientConfigProvider;
  }

  public static ClientFactory create(ServiceModule module,
      Provider<ClientConfig> clientConfigProvider) {
    return new ClientFactory(module, clientConfigProvider);
  }

  public static Client provide(ServiceModule instance, ClientConfig clientConfig) {
    // A null Client from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideClient(clientConfig));
  }

  @Override
  public Client get() {
    // The config is fetched again on each call, so each call sees whatever config the provider
    // returns at that moment.
    return provide(module, clientConfigProvider.get());
  }
}
