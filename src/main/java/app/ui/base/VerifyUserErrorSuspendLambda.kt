/*
 * Posts a SUCCESS login result of the Registration kind to the view model, built from the lazy
 * registration data by the companion helper. It does the same as the success lambda.
 */
package app.ui.base

import app.login.LoginResult
import co.valmera.app.ui.common.loginV2.RegistrationData
import kotlinx.coroutines.CoroutineScope

class VerifyUserErrorSuspendLambda(
    private val vm: BottomSheetBaseActivityViewModel,
    private val registrationData: Lazy<RegistrationData>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loginResult.setValue(
            Resource.success(
                LoginResult.Registration(
                BottomSheetBaseActivityViewModel.Companion.getRegistrationDataFrom(registrationData)
            )))
    }
}
