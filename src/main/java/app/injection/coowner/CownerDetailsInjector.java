package app.injection.coowner;

import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;

import dagger.MembersInjector;

public final class CownerDetailsInjector implements MembersInjector<CownerDetailsActivity> {

  public static void injectPresenter(CownerDetailsActivity instance,
      CownerDetailsView<CownerDetailsMvp> presenter) {
    instance.presenter = presenter;
  }
}
