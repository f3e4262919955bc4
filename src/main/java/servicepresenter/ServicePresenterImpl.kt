/*
 * Injectable ServicePresenter with no members of its own, built by constructor injection.
 */
package servicepresenter

import javax.inject.Inject

class ServicePresenterImpl @Inject constructor() : ServicePresenter
