package createclass;

import app.ui.base.BottomSheetPresenter;

/** What the create / update class screens ask of their presenter (ClassPresenter). */
public interface ClassContract<V extends ClassView> extends BottomSheetPresenter<V> {
}
