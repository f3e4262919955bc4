/*
 * An activity built on BaseActivity that adds no members of its own.
 */
package co.valmera.app.ui.tutor.referearn

import co.valmera.app.ui.base.BaseActivity

class ReferEarnActivity : BaseActivity()
