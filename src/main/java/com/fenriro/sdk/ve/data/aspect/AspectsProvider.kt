/*
 * Describes a source of aspect settings and their default choice.
 */
package com.fenriro.sdk.ve.data.aspect

interface AspectsProvider {

    fun provide(): AspectsData
    var availableAspects: List<AspectSettings>

    data class AspectsData(
        val allAspects: List<AspectSettings>,
        val default: AspectSettings = allAspects.first()
    )
}
