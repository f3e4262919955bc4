package co.valmera.app.di.payment

import android.view.View

/** True only for a non-null true. */
fun Boolean?.isTrue(): Boolean = this == true

/** VISIBLE for true, GONE otherwise. */
fun Boolean?.toVisibility(): Int = if (this == true) View.VISIBLE else View.GONE
