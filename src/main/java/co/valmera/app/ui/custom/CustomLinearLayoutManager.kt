package co.valmera.app.ui.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager for lists whose rows change while they load (the home cards): no
 * predictive item animations, which would animate rows from stale positions.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * With false, row changes animate without predictive pre-layout positions.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
