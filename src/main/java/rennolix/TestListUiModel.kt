package rennolix

import co.valmera.app.data.model.base.TestBaseModel

/** A row of the batch's test list. */
class TestListUiModel(val test: TestBaseModel)
