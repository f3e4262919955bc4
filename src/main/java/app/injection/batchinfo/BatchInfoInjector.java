package app.injection.batchinfo;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;

import dagger.MembersInjector;

public final class BatchInfoInjector implements MembersInjector<BatchInfoFragment> {

  public static void injectPresenter(BatchInfoFragment instance,
      BatchDetailsView<BatchInfoScreen> presenter) {
    instance.presenter = presenter;
  }
}
