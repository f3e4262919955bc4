/*
 * Presenter contract for the test instructions screen, which hands over a title and an
 * instructions text to show.
 */
package app.instructions.di;

import app.ui.base.BottomSheetPresenter;

public interface InstructionsView<V extends TestInstructionsView> extends BottomSheetPresenter<V> {
    void showInstructions(String title, String instructions);
}
