/*
 * Stateless singleton that calls onHugeGapDetected on any collection handler it is applied to.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler

private object HugeGapNotifier : (BaseMessageCollectionHandler<*, *, *>) -> Unit {
    override operator fun invoke(it: BaseMessageCollectionHandler<*, *, *>) {
        it.onHugeGapDetected()
    }
}
