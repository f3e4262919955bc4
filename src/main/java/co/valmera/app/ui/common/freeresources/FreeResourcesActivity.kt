package co.valmera.app.ui.common.freeresources

import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity

/** The materials (SCREEN_MATERIAL): the test bank's top folder (no folder id), whose folders open in [MultilevelFolderDetailsActivity]. */
class FreeResourcesActivity : MultilevelFolderDetailsActivity()
