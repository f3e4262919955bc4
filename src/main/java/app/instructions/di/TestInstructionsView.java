/*
 * View side of the instructions screen, shown a whole TestInstructions model rather than separate
 * strings.
 */
package app.instructions.di;

import co.valmera.app.data.model.cms.test.TestInstructions;

import app.ui.base.BottomSheetView;

public interface TestInstructionsView extends BottomSheetView {
    void showTestInstructions(TestInstructions instructions);
}
