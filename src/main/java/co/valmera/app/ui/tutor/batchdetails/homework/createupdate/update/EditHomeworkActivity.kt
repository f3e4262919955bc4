package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update

import co.valmera.app.ui.base.BaseActivity

class EditHomeworkActivity : BaseActivity()
