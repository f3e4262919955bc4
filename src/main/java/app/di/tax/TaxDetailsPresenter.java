/*
 * Adds to BottomSheetPresenter one operation taking FeeSettings and an int named
 * autoFeeStructureEnable.
 */
package app.di.tax;

import co.valmera.app.data.model.payments.settings.FeeSettings;

import app.ui.base.BottomSheetPresenter;

public interface TaxDetailsPresenter<V extends TaxDetailsView> extends BottomSheetPresenter<V> {
    void showFeeSettings(FeeSettings feeSettings, int autoFeeStructureEnable);
}
