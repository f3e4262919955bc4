/*
 * Holds a GenericMvpPresenter field, exposed as a plain Java field, that a Dagger component fills
 * by field injection.
 */
package app.injection.generic

import generic.GenericMvpPresenter
import javax.inject.Inject

class GenericController {
    @Inject
    @JvmField
    var presenter: GenericMvpPresenter<GenericView>? = null
}
