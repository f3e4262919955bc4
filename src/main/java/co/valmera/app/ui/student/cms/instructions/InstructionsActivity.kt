package co.valmera.app.ui.student.cms.instructions

import app.instructions.di.InstructionsView
import app.instructions.di.TestInstructionsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class InstructionsActivity : BaseActivity() {
    @Inject
    lateinit var s: InstructionsView<TestInstructionsView>
}
