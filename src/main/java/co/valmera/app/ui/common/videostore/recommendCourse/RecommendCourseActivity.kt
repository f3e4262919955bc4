package co.valmera.app.ui.common.videostore.recommendCourse

import co.valmera.app.ui.base.BaseActivity

class RecommendCourseActivity : BaseActivity()
