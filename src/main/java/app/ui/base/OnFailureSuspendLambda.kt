/*
 * A suspend function object that runs the view model's silent guest logout and stores the result
 * in the shared atomic reference. The scope argument is not used.
 */
package app.ui.base

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class OnFailureSuspendLambda(
    private val logOutResult: AtomicReference<Boolean?>,
    private val vm: BottomSheetBaseActivityViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        logOutResult.set(vm.callSilentLogOutGuest())
    }
}
