package co.valmera.app.ui.common.videostore.recommendCourse

import app.recommend.RecommendCourseContract
import app.recommend.RecommendCourseView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class RecommendCourseActivity : BaseActivity() {
    @Inject
    lateinit var presenter: RecommendCourseContract<RecommendCourseView>
}
