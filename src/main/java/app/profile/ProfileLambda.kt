package app.profile

import android.content.Intent

/**
 * The screens' intent-extra steps that R8 grouped as one class switching on [kind]: 2 names the FAQ
 * entry to open ("selectFaqIndex"; none when [value] is null).
 */
class ProfileLambda(private val value: String?, private val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        when (kind) {
            2 -> if (value != null) intent.putExtra("selectFaqIndex", value)
        }
    }
}
