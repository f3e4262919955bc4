/*
 * Error that wraps the optional RetrofitException as its cause and exposes it.
 */
package app.ui.base

import co.valmera.app.data.network.retrofit.RetrofitException

class RetrofitError(val retrofitException: RetrofitException?) : Error(retrofitException)
