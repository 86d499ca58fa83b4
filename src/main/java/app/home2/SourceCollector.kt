/*
 * Sends each feed source value to ShowLoadingAdapter of kind 1.
 */
package app.home2

import t4.collectEach

private suspend fun HomeFragment2.collectSource() {
    collectEach(feedViewModel.sourceFlow, ShowLoadingAdapter(this, 1))
}
