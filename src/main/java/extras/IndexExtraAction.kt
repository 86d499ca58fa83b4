package extras

import android.content.Intent

/** Puts the index of the link to edit on the link editor's intent ([kind] 4, the only one). */
class IndexExtraAction(private val index: Int, private val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("link_index", index)
    }
}
