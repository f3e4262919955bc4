/*
 * Turns an AnnouncementSenderImpl into the AnnouncementSender binding by passing it through
 * ServiceModule.provideAnnouncementSender. get resolves the implementation through senderProvider
 * first, then delegates to the static provide, which callers can also use directly with their own
 * instances.
 */
package app.di.activity2;

import app.announcement.AnnouncementSender;
import app.announcement.AnnouncementSenderImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientFactory implements Provider<AnnouncementSender> {
  public final ServiceModule module;

  public final Provider<AnnouncementSenderImpl> senderProvider;

  public ApiClientFactory(ServiceModule module, Provider<AnnouncementSenderImpl> senderProvider) {
    this.module = module;
    this.senderProvider = senderProvider;
  }

  public static ApiClientFactory create(ServiceModule module,
      Provider<AnnouncementSenderImpl> senderProvider) {
    return new ApiClientFactory(module, senderProvider);
  }

  public static AnnouncementSender provide(ServiceModule instance, AnnouncementSenderImpl sender) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideAnnouncementSender(sender));
  }

  @Override
  public AnnouncementSender get() {
    return provide(module, senderProvider.get());
  }
}
