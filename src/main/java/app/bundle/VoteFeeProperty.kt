/*
 * A delegate that reads the "vote_fee" extra from an Intent receiver. It yields a new
 * DefaultVoteFee when the receiver, its extras or that entry is null.
 */
package app.bundle

import android.content.Intent
import app.feed5.DefaultVoteFee
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class VoteFeeProperty : ReadOnlyProperty<Any?, Any?> {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? =
        (thisRef as Intent?)?.extras?.get(KEY) ?: DefaultVoteFee()

    companion object {
        private const val KEY = "vote_fee"
    }
}
