/*
 * Provides the FcmHandler binding by passing a MessagingHandler from messagingHandlerProvider to
 * ServiceModule.provideFcmHandler. The module and provider are captured once, and each call to get
 * then resolves the handler and delegates to the static provide.
 */
package app.di.activity2;

import co.valmera.app.cloudmessaging.handle.MessagingHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.events.FcmHandler;

public final class MessagingHandlerFactory implements Provider<FcmHandler> {
  public final ServiceModule module;

  public final Provider<MessagingHandler> messagingHandlerProvider;

  public MessagingHandlerFactory(ServiceModule module,
      Provider<MessagingHandler> messagingHandlerProvider) {
    this.module = module;
    this.messagingHandlerProvider = messagingHandlerProvider;
  }

  public static MessagingHandlerFactory create(ServiceModule module,
      Provider<MessagingHandler> messagingHandlerProvider) {
    return new MessagingHandlerFactory(module, messagingHandlerProvider);
  }

  public static FcmHandler provide(ServiceModule instance, MessagingHandler provider) {
    // The module's result must be non-null, and checkNotNullFromProvides throws otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideFcmHandler(provider));
  }

  @Override
  public FcmHandler get() {
    return provide(module, messagingHandlerProvider.get());
  }
}
