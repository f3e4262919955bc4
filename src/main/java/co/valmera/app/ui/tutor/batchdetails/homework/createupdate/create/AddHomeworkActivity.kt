package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import co.valmera.app.ui.base.BaseActivity

class AddHomeworkActivity : BaseActivity()
