/*
 * Declares presenter calls for a fee record's instalments: holding the FeeRecord and its list of
 * FeeRecordInstalment, selecting, removing and showing the date or status of an entry by position,
 * checking validity, and reporting total, due and paid amounts as double values.
 */
package app.injection.installments;

import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;

import java.util.ArrayList;

import app.ui.base.BottomSheetPresenter;

public interface InstallmentsView<V extends InstallmentsMvp> extends BottomSheetPresenter<V> {

    void setLoading(boolean active);

    FeeRecord getFeeRecord();

    void setFeeRecord(FeeRecord feeRecord);

    void showInstallmentDate(int position);

    ArrayList<FeeRecordInstalment> getInstalments();

    void setInstalments(ArrayList<FeeRecordInstalment> installments);

    void removeInstallment(int position);

    boolean isInstallmentValid();

    void selectInstallment(int position);

    double getTotalAmount();

    double getDueAmount();

    double getPaidAmount();

    void showInstallmentStatus(int position);
}
