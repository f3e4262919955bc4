/*
 * Supplies FacultyViewModel objects: get asks each of the two stored providers for one value and
 * passes them to newInstance, which calls the view model constructor. create wraps the
 * constructor, and newInstance also builds a view model from values a caller already holds.
 */
package app.di.base2;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import co.valmera.app.ui.base.BaseController;

public final class BasePresenterFactory implements Provider<FacultyViewModel> {
    public final Provider<BaseController> baseProvider;
    public final Provider<ApiDelegate> dataManagerProvider;

    public BasePresenterFactory(
            Provider<BaseController> base,
            Provider<ApiDelegate> dataManager) {
        this.baseProvider = base;
        this.dataManagerProvider = dataManager;
    }


    /**
     * Builds a new view model on every call, passing the BaseController first and the ApiDelegate
     * second.
     */
    @Override
    public FacultyViewModel get() {
        return newInstance(this.baseProvider.get(), this.dataManagerProvider.get());
    }

    public static BasePresenterFactory create(
            Provider<BaseController> mBase,
            Provider<ApiDelegate> dataManager) {
        return new BasePresenterFactory(mBase, dataManager);
    }

    public static FacultyViewModel newInstance(BaseController mBase, ApiDelegate mApiRepository) {
        return new FacultyViewModel(mBase, mApiRepository);
    }

}
