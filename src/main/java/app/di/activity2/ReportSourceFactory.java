/*
 * Supplies ReportSource<ReportSourceView> from a ReportSourceMvpPresenter<ReportSourceView>
 * through ActivityModule.provideReportSource. Here the MVP presenter type is the input and
 * ReportSource is the result, so the types rather than the names show which side is which.
 */
package app.di.activity2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import reportsource.ReportSource;
import reportsource.ReportSourceMvpPresenter;
import reportsource.ReportSourceView;

public final class ReportSourceFactory implements Provider<ReportSource<ReportSourceView>> {
  public final ActivityModule module;

  public final Provider<ReportSourceMvpPresenter<ReportSourceView>> providerProvider;

  public ReportSourceFactory(ActivityModule module,
      Provider<ReportSourceMvpPresenter<ReportSourceView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ReportSource<ReportSourceView> provide(ActivityModule instance,
      ReportSourceMvpPresenter<ReportSourceView> provider) {
    // The module's result is null-checked by checkNotNullFromProvides, which throws on null.
    return Preconditions.checkNotNullFromProvides(instance.provideReportSource(provider));
  }

  public static ReportSourceFactory create(ActivityModule module,
      Provider<ReportSourceMvpPresenter<ReportSourceView>> providerProvider) {
    return new ReportSourceFactory(module, providerProvider);
  }

  /**
   * Resolves the presenter first, since provide needs it as its argument.
   */
  @Override
  public ReportSource<ReportSourceView> get() {
    return provide(module, providerProvider.get());
  }
}
