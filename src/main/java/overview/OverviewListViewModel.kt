package overview

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** A ViewModel that `ViewModelModule` binds; no screen in the tree uses it yet. */
class OverviewListViewModel @Inject constructor() : ViewModel()
