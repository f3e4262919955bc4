package co.valmera.app.ui.tutor.createtest

import android.os.Bundle
import android.view.View
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment

/** Creating a test for the batch given (param_batch_details), step by step: the chapters, then their topics, then the timings. */
class CreateTestActivity : BaseActivity() {

    private val steps = listOf(::SelectChapterFragment, ::SelectTopicFragment, ::TestTimingsFragment)
    private var step = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_test)
        supportFragmentManager.beginTransaction().replace(R.id.fl_create_test, steps[step]()).commit()
        findViewById<View>(R.id.btn_next).setOnClickListener {
            if (step < steps.size - 1) supportFragmentManager.beginTransaction().replace(R.id.fl_create_test, steps[++step]()).commit()
        }
    }
}
