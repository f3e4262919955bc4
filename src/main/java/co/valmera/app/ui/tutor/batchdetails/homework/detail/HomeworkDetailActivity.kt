package co.valmera.app.ui.tutor.batchdetails.homework.detail

import android.os.Bundle
import android.widget.TextView
import app.homework.di.HomeworkDetailView
import app.homework.di.ParticipantsContract
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** A homework of a batch as its tutor sees it: title and description. */
class HomeworkDetailActivity : BaseActivity(), ParticipantsContract {

    @Inject
    lateinit var s: HomeworkDetailView<ParticipantsContract>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_homework_detail)
        mActivityComponent.inject(this)
        s.attachView(this)
        val title = intent.getStringExtra(PARAM_TITLE)
        val description = intent.getStringExtra(PARAM_DESCRIPTION)
        findViewById<TextView>(R.id.tv_description).text = description
        s.showHomeworkDetails(false, intent.getIntExtra(PARAM_HOMEWORK_ID, -1), title ?: "", description ?: "")
    }

    override fun onDestroy() {
        s.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_HOMEWORK_ID = "PARAM_HOMEWORK_ID"
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_DESCRIPTION = "PARAM_DESCRIPTION"
    }
}
