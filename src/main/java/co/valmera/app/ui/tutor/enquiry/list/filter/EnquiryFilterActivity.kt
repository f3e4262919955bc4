/*
 * An activity with no behaviour beyond BaseActivity.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter

import co.valmera.app.ui.base.BaseActivity

class EnquiryFilterActivity : BaseActivity()
