package app.editprofile.phone

import app.profile.actions.CandidateInfo
import app.profile.actions.ShimmerState
import io.ixteto.core.data.model.Candidate
import io.ixteto.core.data.model.SettingAuthOTP
import kotlinx.coroutines.flow.FlowCollector

// Shared collector; kind selects how each value is transformed before it is passed upstream.
class PhoneFlowCollector(val upstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null value yields "+null", because string concatenation turns null into
                // "null".
                val plainPhone = "+" + (value as String?)
                upstream.emit(plainPhone)
            }
            1 -> {
                val candidate = value as Candidate?
                val list = if (candidate == null) {
                    listOf(ShimmerState(false))
                } else if (candidate.isBlockMe) {
                    listOf(ShimmerState(true))
                } else {
                    listOf(CandidateInfo(candidate))
                }
                upstream.emit(list)
            }
            // Kinds 2 and 3 both forward the OTP code; with no code yet (null) they forward null.
            2 -> upstream.emit((value as SettingAuthOTP?)?.code)
            3 -> upstream.emit((value as SettingAuthOTP?)?.code)
            else -> {
                // This branch forwards only false; true values are dropped.
                if (!(value as Boolean)) {
                    upstream.emit(value)
                }
            }
        }
    }
}
