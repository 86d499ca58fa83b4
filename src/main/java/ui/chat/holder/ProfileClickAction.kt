/*
 * Click callback for ProfileViewHolder where every kind opens the profile whose id is in the
 * holder's current profileItem, doing nothing until one is bound. Kind only fixes the expected
 * view: CustomShapeableImageView for 0, TextView for 1, any View otherwise. Any other type fails
 * the cast.
 */
package ui.chat.holder

import android.view.View
import android.widget.TextView
import io.ixteto.ui.customview.CustomShapeableImageView
import kotlin.jvm.internal.Lambda

class ProfileClickAction(
    val owner: ProfileViewHolder,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = p1 as CustomShapeableImageView
                owner.profileItem?.profile?.let { owner.onViewProfile(it.id) }
            }

            1 -> {
                val view = p1 as TextView
                owner.profileItem?.profile?.let { owner.onViewProfile(it.id) }
            }

            else -> {
                val view = p1 as View
                owner.profileItem?.profile?.let { owner.onViewProfile(it.id) }
            }
        }
    }
}
