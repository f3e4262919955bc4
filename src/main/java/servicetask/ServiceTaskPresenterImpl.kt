/*
 * Injectable ServiceTaskPresenter with no members of its own, built by constructor injection.
 */
package servicetask

import javax.inject.Inject

class ServiceTaskPresenterImpl @Inject constructor() : ServiceTaskPresenter
