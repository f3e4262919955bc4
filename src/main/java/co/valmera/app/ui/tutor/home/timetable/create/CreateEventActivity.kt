/*
 * An activity that takes everything from BaseActivity and declares no members.
 */
package co.valmera.app.ui.tutor.home.timetable.create

import co.valmera.app.ui.base.BaseActivity

class CreateEventActivity : BaseActivity()
