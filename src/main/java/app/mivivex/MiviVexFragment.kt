/*
 * Profile fragment for liked feeds: it resolves its MiviVexViewModel from the scope keyed by
 * scopeId, builds the matching module lazily, and hands both to BaseProfileFragment through
 * createViewModel and getScopeOwner. After the base u1 setup, it launches CollectFlowCoroutine on
 * the fragment's lifecycle scope through LifecycleHelpers.repeatOnState with STARTED. Tapping an
 * item opens ProfileLikeVideoListActivity for that item's index and submits a ProfileEvent.
 */
package app.mivivex

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.prefs2.AuthLocalRepoImpl
import app.common.CommonUtils
import org.koin.core.module.Module
import app.api.request.ProfileEvent
import app.feed3.BaseProfileFragment
import app.feed3.FeedViewModel
import app.intent.IntentExtrasWriter
import launcher.IntentSetup as IntentSetups
import app.lifecycle.LifecycleHelpers
import modules.ProfileModuleDefinition as ScopeModuleDeclaration
import org.koin.core.qualifier.named
import app.scope.ScopeAccess
import androidx.lifecycle.ViewModel
import io.ixteto.ui.v2.feed.other_video_list.profile_like.ProfileLikeVideoListActivity
import kotlinx.coroutines.launch

class MiviVexFragment: BaseProfileFragment() {
    val viewModelHolder by lazy {
        // Resolved once from the scope keyed by scopeId; the cast fails if that scope holds
        // another ViewModel.
        ScopeAccess.of(this).get(null, ViewModel::class, named(scopeId)) as MiviVexViewModel
    }
    val scopeHolder by lazy {
        CommonUtils.buildModule(ScopeModuleDeclaration(scopeId, 15))
    }

    override fun createViewModel(): FeedViewModel = viewModelHolder

    override fun getScopeOwner(): Module = scopeHolder

    override fun u1() {
        super.u1()
        LifecycleHelpers.scopeOf(this).launch {
            LifecycleHelpers.repeatOnState(
                this@MiviVexFragment,
                Lifecycle.State.STARTED,
                CollectFlowCoroutine(this@MiviVexFragment, null)
            )
        }
    }

    override fun openLikedVideo(position: Int) {
        // indexOfFeedId turns the tapped position into an index. A negative result skips opening
        // the activity, but the ProfileEvent below is still submitted.
        val index = viewModelHolder.indexOfFeedId(position)
        if (index >= 0) {
            val extrasWriter = IntentExtrasWriter(scopeId, index, scopeId, 0)
            val context = requireContext()
            val intentSetup = IntentSetups.DEFAULT
            val intent = Intent(context, ProfileLikeVideoListActivity::class.java)
            intentSetup.invoke(intent)
            extrasWriter.invoke(intent)
            startActivityForResult(intent, 1541, null)
        }
        // The profile id is read through a cast to AuthLocalRepoImpl, which throws for any other
        // AuthLocalRepo implementation.
        CommonUtils.submit(ProfileEvent((viewModelHolder.authLocalRepo as AuthLocalRepoImpl).cachingProfileId, position, 27))
    }
}
