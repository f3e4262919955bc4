/*
 * Hosts OnlineCoursesFragment as the whole content view and adds it only on a fresh start, so a
 * recreated activity keeps the fragment the system restores.
 */
package co.valmera.app.ui.common.videostore.courseListing

import android.os.Bundle
import app.courses.online.OnlineCoursesFragment
import co.valmera.app.ui.base.BaseActivity

/** The online courses list. */
class CourseListingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OnlineCoursesFragment()).commit()
    }
}
