package co.valmera.app.ui.common.videostore.editCourse

import co.valmera.app.ui.base.BaseActivity

class EditCourseActivity : BaseActivity()
