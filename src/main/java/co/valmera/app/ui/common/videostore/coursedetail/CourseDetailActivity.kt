package co.valmera.app.ui.common.videostore.coursedetail

import android.os.Bundle
import app.courseoverview.CourseOverviewFragment
import co.valmera.app.ui.base.BaseActivity

/** A course's detail: its overview (CourseOverviewFragment) with the extras it was started with (PARAM_COURSE_ID). */
class CourseDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All start extras become the fragment's arguments. Only on first creation, so a restored
        // fragment isn't duplicated.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CourseOverviewFragment().apply { arguments = intent.extras }).commit()
    }
}
