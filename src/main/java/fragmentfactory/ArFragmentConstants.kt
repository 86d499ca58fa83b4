package fragmentfactory

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.feed4.StickerFragment

/** The pager pages that OnboardingPagerAdapter builds by name (R8 kept them in one object). */
object ArFragmentConstants {
    /** The sticker picker's page of [type] ("STICKER", "GIF" or "EMOJI"), read back as its LOAD_TYPE. */
    fun createMediaFragment(type: String): Fragment = StickerFragment().apply {
        arguments = bundleOf("LOAD_TYPE" to type)
    }
}
