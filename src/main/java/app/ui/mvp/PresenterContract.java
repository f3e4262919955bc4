package app.ui.mvp;

import app.ui.base.BottomSheetPresenter;

/**
 * Presenter contract that adds no operations of its own.
 * @param <V> the view type
 */
public interface PresenterContract<V> extends BottomSheetPresenter<V> {
}
