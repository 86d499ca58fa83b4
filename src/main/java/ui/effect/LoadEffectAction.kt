package ui.effect

/** An effect of the editor's effect list tapped: the timeline starts laying it (the name the list's click handler sends). */
typealias LoadEffectAction = StartRecordEffect
