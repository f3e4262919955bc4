/*
 * Produces the EnquiryEditPresenterContract<EnquiryEditView> binding: get draws an
 * EnquiryEditPresenter<EnquiryEditView> from providerProvider and hands it with the stored
 * ActivityModule to provide, which calls provideEnquiryEditPresenter. The class keeps no state
 * beyond those two final fields.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.enquiry2.EnquiryEditPresenter;
import app.enquiry2.EnquiryEditPresenterContract;
import app.enquiry2.EnquiryEditView;

public final class CacheFactory implements Provider<EnquiryEditPresenterContract<EnquiryEditView>> {
  public final ActivityModule module;

  public final Provider<EnquiryEditPresenter<EnquiryEditView>> providerProvider;

  public CacheFactory(ActivityModule module,
      Provider<EnquiryEditPresenter<EnquiryEditView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static CacheFactory create(ActivityModule module,
      Provider<EnquiryEditPresenter<EnquiryEditView>> providerProvider) {
    return new CacheFactory(module, providerProvider);
  }

  public static EnquiryEditPresenterContract<EnquiryEditView> provide(ActivityModule instance,
      EnquiryEditPresenter<EnquiryEditView> provider) {
    // A null from the module method is turned into an exception by checkNotNullFromProvides rather
    // than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideEnquiryEditPresenter(provider));
  }

  @Override
  public EnquiryEditPresenterContract<EnquiryEditView> get() {
    return provide(module, providerProvider.get());
  }
}
