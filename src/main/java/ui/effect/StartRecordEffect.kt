/*
 * An editor effect that carries a single effect name, compared by value.
 */
package ui.effect

data class StartRecordEffect(val effectName: String) : EditorEffect
