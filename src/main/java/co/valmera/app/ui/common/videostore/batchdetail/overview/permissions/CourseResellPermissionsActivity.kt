/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview.permissions

import co.valmera.app.ui.base.BaseActivity

class CourseResellPermissionsActivity : BaseActivity()
