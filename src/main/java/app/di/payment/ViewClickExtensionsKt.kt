/*
 * Sets the view's click listener to a DebouncedClickListener wrapping the given block.
 */
package app.di.payment

import android.view.View

import app.ui.base.DebouncedClickListener

fun View.setClickAction(block: () -> Unit) {
    this.setOnClickListener(DebouncedClickListener(block))
}
