/*
 * Supplies the editor's aspect choices, starting with Original plus four preset ratios, and
 * reports the list's first entry as the default selection.
 */
package com.fenriro.sdk.ve.data

import com.fenriro.sdk.ve.data.aspect.AspectSettings
import com.fenriro.sdk.ve.data.aspect.AspectsProvider

internal class EditorAspectProvider : AspectsProvider {

    override var availableAspects: List<AspectSettings> = listOf(
        EditorAspectSettings.Original(),
        EditorAspectSettings._16_9,
        EditorAspectSettings._9_16,
        EditorAspectSettings._4_3,
        EditorAspectSettings._4_5
    )

    override fun provide(): AspectsProvider.AspectsData {
        // first() throws if availableAspects has been reassigned to an empty list.
        return AspectsProvider.AspectsData(availableAspects, availableAspects.first())
    }

}
