package app.injection.coowner;

import app.ui.base.BottomSheetView;

/** The co-owner details screen, as its presenter (CownerDetailsView) drives it. */
public interface CownerDetailsMvp extends BottomSheetView {
}
