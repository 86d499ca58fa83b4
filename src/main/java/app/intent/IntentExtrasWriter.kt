package app.intent

import android.content.Intent

/**
 * The extras of a profile video list start: the scope the list links to ([scopeId], also under
 * "named") and the position of the feed to open.
 */
class IntentExtrasWriter(
    private val scopeId: String,
    private val position: Int,
    private val named: String,
    private val defaults: Int,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("scope_id", scopeId)
        intent.putExtra("position", position)
        intent.putExtra("named", named)
    }
}
