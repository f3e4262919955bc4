/*
 * An internal function object that relays both Int arguments to updateWebViewHeight, casting the
 * receiver to WelleNiaAdapter; other types throw ClassCastException.
 */
package app.wellenia

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WebViewHeightUpdaterAlt(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, WelleNiaAdapter::class.java, "updateWebViewHeight", "updateWebViewHeight(II)V", 0),
    (Int, Int) -> Any? {

    override fun invoke(arg1: Int, arg2: Int) {
        (receiver as WelleNiaAdapter).updateWebViewHeight(arg1, arg2)
    }
}
