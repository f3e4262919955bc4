// Stand-in for the Kotlin Android Extensions synthetic views of R.layout.room_fragment
// (kotlinx.android.synthetic, made by a compiler plugin no registry serves any more): each view is
// looked up by its id in the fragment's view, as the plugin did.
package kotlinx.android.synthetic.main.room_fragment

import android.widget.EditText
import androidx.fragment.app.Fragment
import co.april2019.ls.R

/**
 * Looks up anew on each access, whereas the plugin cached the found view.
 */
val Fragment.etSearch: EditText
    get() = requireView().findViewById(R.id.etSearch)
