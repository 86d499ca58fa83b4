/*
 * Turns values from the fragment's view-model flows into UI actions. The kind given at
 * construction decides how each value is read. Kind 0 treats it as a Boolean loading flag. Any
 * other kind casts it to OtherProfileEffect and dispatches on the effect type: it posts outer
 * header items, sets binding state, opens a share chooser, finishes the swipe refresh, shows toast
 * popups, or opens the main screen.
 */
package app.profile.sync

import android.content.Intent
import app.binding.RefreshListBaseBinding as OtherProfileBinding
import com.bumptech.glide.NavigationHelpers
import extensions.finishRefreshing
import helpers.showToastPopup
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
import kotlinx.coroutines.flow.FlowCollector
import model.OtherProfileEffect

internal class OtherProfileEffectCollector(
    private val fragment: OtherProfileFragment, private val kind: Int
) : FlowCollector<Any?> {
    
    
    override suspend fun emit(value: Any?) {
        when(kind){
            // A null or non-Boolean value throws here, so only the loading flow may use kind 0.
            0->{ fragment.showLoading(value as Boolean)
            }
            else->{
                // A value that is not an OtherProfileEffect throws a ClassCastException at this
                // cast.
                when (val p = value as OtherProfileEffect) {
            is OtherProfileEffect.PostOuter -> {
                fragment.outerPoster.postOuter(fragment.headerAdapter.outerItems())
            }
    
            is OtherProfileEffect.UpdateBinding -> {
                (fragment.binding!! as OtherProfileBinding).setState(p.state)
            }
    
            is OtherProfileEffect.Share -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, p.content)
                    type = "text/plain"
                }
                // A null title leaves the chooser title to the system; requireContext throws if
                // the fragment is no longer attached.
                val shareIntent = Intent.createChooser(sendIntent, null)
                fragment.requireContext().startActivity(shareIntent)
            }
    
            is OtherProfileEffect.StopRefreshing -> {
                (fragment.binding!! as OtherProfileBinding).swipeRefresh.finishRefreshing()
            }
    
            is OtherProfileEffect.UserBlocked -> {
                // binding!! throws when binding is null, and the cast assumes a
                // RefreshListBaseBinding, so these branches need the fragment's view to still
                // exist.
                showToastPopup(fragment.requireActivity(), (fragment.binding!! as OtherProfileBinding).root, fragment.getString(R.string.user_has_been_blocked)
                )
            }
    
            is OtherProfileEffect.UnknownError ->
                showToastPopup(fragment.requireActivity(), (fragment.binding!! as OtherProfileBinding).root,
                    fragment.getString(R.string.unknown_toast_popup_title)
                )
    
            OtherProfileEffect.Dismiss -> {NavigationHelpers.openMain(fragment, 40, 2)}
        }
            }
        }
        
    }
    
}
