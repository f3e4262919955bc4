package co.valmera.app.ui.tutor.grow.posters

import android.os.Bundle
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import grow.posters.PosterListFragment

/**
 * The marketing posters (grow): holds [PosterListFragment], opened at the category passed in
 * (`PARAM_INITIAL_CATEGORY_ID`, -1 for the first).
 */
class PostersActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grow_posters)
        // Added only on first creation, because after recreation the fragment manager restores the
        // fragment and adding again would stack a second list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_posters, PosterListFragment.newInstance(intent.getIntExtra("PARAM_INITIAL_CATEGORY_ID", -1)))
                .commit()
        }
    }
}
