package structureinstallments

import app.ui.base.BottomSheetView

/** The view that [StructureInstallmentsMvpPresenter] drives. */
interface StructureInstallmentsView : BottomSheetView
