package app.flow.chain

import android.text.TextUtils
import usecase.FlowUseCase
/* Left out with the muxer's members below.
import config.FlagHolder
*/
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import java.nio.ByteBuffer
/*
import lambdas.IndexedLambda
*/
import util.Checks

class ChainHead : FlowUseCase<Any?, Any?> {

    /* Left out: R8 merged an MP4 box writer (a library's) into this use case; these constructors and
       writers are its, and nothing in the app builds or calls them.
    constructor(type: Int) : super(IndexedLambda(if (type != 1) 21 else 22), 3)

    constructor() : super(4) {
        (b as FlagHolder).flag = true
    }

    constructor(capacity: Int, flags: Int) : super(capacity)

    */
    constructor(dispatcher: CoroutineDispatcher) : super(dispatcher)

    suspend fun flushBoxes() {
        throw NullPointerException()
    }

    /* Left out (the box writer's, see above).
    fun writeFourCc(fourCc: String?) {
        // Null, empty, or not exactly four characters all take the skip branch, so the position
        // always advances by four bytes.
        if (TextUtils.isEmpty(fourCc) || fourCc!!.length != 4) {
            // Invalid four-character code: skip its 4 bytes instead of writing them.
            (b as ByteBuffer).position(c() + 4)
        } else {
            // Each char keeps only its low 8 bits.
            t((fourCc[0].code and 0xff).toByte())
            t((fourCc[1].code and 0xff).toByte())
            t((fourCc[2].code and 0xff).toByte())
            t((fourCc[3].code and 0xff).toByte())
        }
    }

    /**
     * Writes the low three bytes, least significant first: 0x123456 gives 56 34 12.
     */
    fun writeInt24(value: Int) {
        t(value.toByte())
        t((value shr 8).toByte())
        t((value shr 16).toByte())
    }

    /**
     * Little-endian order: 0x01020304 is written as 04 03 02 01.
     */
    fun writeInt32(value: Int) {
        t(value.toByte())
        t((value shr 8).toByte())
        t((value shr 16).toByte())
        t((value shr 24).toByte())
    }

    */
    override suspend fun execute(collector: FlowCollector<Any?>, value: Any?) {
        Checks.requireValue(value)
        flushBoxes()
    }

    /* Left out (the box writer's builder step).
    override fun l(): FlowUseCase {
        return this
    }
    */
}
