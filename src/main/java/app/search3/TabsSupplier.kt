/*
 * Supplies the search tabs as two parallel lists chosen by type: 0 gives four new controllers, and
 * any other value gives four title string resources in the same order. SearchPagerAdapter calls
 * these suppliers lazily through the two shared instances.
 */
package app.search3

import app.search.browser2.BaseSearchBrowserController
import app.search.browser2.SearchBrowserAllController
import app.search.browser2.SearchBrowserHashtagController
import app.search.browser2.SearchBrowserProfileController
import app.search.browser2.SearchBrowserSoundController
import io.ixteto.th.R

class TabsSupplier(val type: Int) : ()->List<Any>{
    companion object{
        /**
         * Type 0 is the only value that returns a mutable list, which SearchPagerAdapter relies on
         * when it clears that list.
         */
        val FRAGMENTS_PROVIDER = TabsSupplier(0)
        val TITLES_PROVIDER = TabsSupplier(1)
    }
    override fun invoke(): List<Any> {
        return when(type){
            // Each call creates new controller instances; their order must match the titles below.
            0 -> mutableListOf<BaseSearchBrowserController<*>>(
                    SearchBrowserAllController(),
                    SearchBrowserHashtagController(),
                    SearchBrowserProfileController(),
                    SearchBrowserSoundController()
            )
            else -> listOf(
                    R.string.all_title,
                    R.string.hashtag_title,
                    R.string.profile_title,
                    R.string.sound_title
            )
        }
    }
}
