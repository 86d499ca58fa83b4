package io.ixteto.ui.fragments.main.benefits.point.level

import app.binding.BaseLevelInfoBinding
import app.binding.LevelInfoBinding

/*
 * The level table's fixed values (the levels' daily benefit caps and weekly view times), under the
 * names the level screen gives them; the table binding formats each into its text.
 */

/** The official level's daily benefit cap. */
fun BaseLevelInfoBinding.setFollowerCount(max: String) {
    if (this is LevelInfoBinding) {
        officialBenefitsMax = max
        invalidateAll()
    }
}

/** The creator level's daily benefit cap. */
fun BaseLevelInfoBinding.bindHeader() = setBenefitsMax()

/** The second level's daily benefit cap. */
fun BaseLevelInfoBinding.bindFooter() = setSecondaryBenefitsMax()

/** The creator level's weekly view time. */
fun BaseLevelInfoBinding.setPrivateLives(time: String) = setCreatorViewTime(time)
