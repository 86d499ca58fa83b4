/*
 * Emits one Success carrying whether the current Firebase user has a phone provider linked, and
 * never a Failure.
 */
package app.auth.link

import com.google.firebase.auth.FirebaseAuth
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import usecase.SuspendFlowAction

class CheckPhoneLinkedUseCase : SuspendFlowAction<Unit, PhoneLinkStatus?>() {
    override suspend fun execute(collector: FlowCollector<BaseResult<PhoneLinkStatus?>>, params: Unit) {
        val user = FirebaseAuth.getInstance().currentUser
        // True only for a user with exactly two providerData entries whose second has providerId
        // "phone"; no user gives false.
        collector.emit(BaseResult.Success(
            PhoneLinkStatus(user != null &&
            user.providerData.size == 2 &&
            user.providerData[1].providerId == "phone")
        ))
    }
}
