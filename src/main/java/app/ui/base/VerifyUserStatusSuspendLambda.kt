/*
 * Posts a SUCCESS result holding a message built from the data manager's base URL, or null data
 * when that URL is null.
 */
package app.ui.base

import app.login.LoginResult
import kotlinx.coroutines.CoroutineScope

class VerifyUserStatusSuspendLambda(
    private val vm: BottomSheetBaseActivityViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loginResult.setValue(
            Resource.success(
                vm.dataManager.getBaseUrl()?.let {
                    LoginResult.Message(it)
                }
            )

        )
    }
}
