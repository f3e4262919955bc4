/*
 * A bottom sheet on BaseBottomSheet; TAG holds its class name as a string.
 */
package co.valmera.app.ui.tutor.upgradepro

import app.ui.base.BaseBottomSheet

class UpgradeProTutorFragment : BaseBottomSheet() {

    companion object {
        const val TAG = "UpgradeProTutorFragment"
    }
}
