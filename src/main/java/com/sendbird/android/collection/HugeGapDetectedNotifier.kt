/*
 * Callback that only tells the captured collection a huge gap was detected; its argument is
 * unused.
 */
package com.sendbird.android.collection

internal class HugeGapDetectedNotifier(
    private val collection: BaseMessageCollection<*>
) : (BaseMessageCollection<*>) -> Unit {
    override operator fun invoke(it: BaseMessageCollection<*>) {
        collection.notifyHugeGapDetected()
    }
}
