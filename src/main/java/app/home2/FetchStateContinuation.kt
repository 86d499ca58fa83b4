/*
 * Resume state for a suspending call that keeps a HomeRecommendBinding and start and end times
 * between suspensions; invokeSuspend saves the result, sets the sign bit and calls m_2.h with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home2

import app.databinding.HomeRecommendBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchStateContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var binding: HomeRecommendBinding? = null
    var startTime: Long = 0
    var endTime: Long = 0
    var result: Any? = null
    var flags = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells the resumed function to reuse this continuation
        flags = flags or Integer.MIN_VALUE
        // The low bits of flags survive the sign bit: 1 becomes -2147483647, 0 becomes
        // -2147483648.
        return kotlin.jvm.internal.m_2.h(null, 0L, 0L, this)
    }
}
