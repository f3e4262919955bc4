package structureinstallments

import app.ui.base.BottomSheetPresenter

/** The presenter contract that `ActivityModule` binds [co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenter] to. */
interface StructureInstallmentsMvpPresenter<V> : BottomSheetPresenter<V>
