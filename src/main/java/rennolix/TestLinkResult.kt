package rennolix

import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel

/** Where the test a student attempts opens ([link]) and that test ([model]). */
class TestLinkResult(val link: TestLinkModel.TestLink?, val model: TestBaseModel?)
