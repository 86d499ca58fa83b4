/*
 * Emits Success(true) only when a Firebase user is signed in, has exactly two provider entries,
 * and the second entry's providerId is "phone". For example, a user whose only provider is phone
 * gets false. Every other case also emits Success(false); no Failure is emitted, and the Unit
 * params are ignored.
 */
package app.profile.follow

import usecase.FlowUseCase
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class PhoneProviderCheckFlow constructor(
): FlowUseCase<Unit, BaseResult<Boolean>>() {
    override suspend fun execute(
        emitter: FlowCollector<BaseResult<Boolean>>,
        params: Unit,
    ) {
        val forceCheckFirebase = FirebaseAuth.getInstance().currentUser
        val isPhoneVerified = forceCheckFirebase != null
                && forceCheckFirebase.providerData.size == 2
                && forceCheckFirebase.providerData[1].providerId == "phone"
        emitter.emit(
            BaseResult.Success(
                isPhoneVerified
            )
        )
    }
}
