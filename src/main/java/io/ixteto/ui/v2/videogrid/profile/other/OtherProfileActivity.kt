/*
 * Hosts OtherProfileFragment for a profile given by id or by nickname. Before anything is set up,
 * onPreCreate closes the screen when neither is given or when the id is the signed-in user's own.
 * Otherwise it records the screen opening, registers a session tied to this activity's scope and
 * passes both values to the fragment as arguments. The analytics module is built lazily from this
 * activity and loaded in registerTracker.
 */
package io.ixteto.ui.v2.videogrid.profile.other

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import app.actions.TrackedBindingActivity as TrackedActivity
import app.binding.FragmentContainerBinding5 as FragmentContainerBinding
import io.ixteto.th.R
import modules.ModuleBuilder
import qualifiers.sessionQualifier
import org.koin.core.context.loadKoinModules
import sessionhost.sessionTrackerOf
import trackers.trackOpenScreen

class OtherProfileActivity : TrackedActivity<FragmentContainerBinding>() {

    override fun getLayoutId(): Int
        = R.layout.activity_other_profile

    private val analyticsTracker by lazy { ModuleBuilder.forActivity(this) }

    /**
     * 0 stands for "no id" in the checks below.
     */
    private val profileId by lazy { intent.getIntExtra("PROFILE_ID", 0) }
    private val nickname by lazy { intent.getStringExtra("NICKNAME") }

    override fun onPreCreate() {
        // Either a non-zero id or a non-empty nickname is enough to continue.
        if (profileId == 0 && nickname.isNullOrEmpty()) {
            finish()
            return
        }

        // A user id of 0 is never matched, so the screen opens only when the id is not the
        // viewer's own.
        if (currentUser().userId != 0 && currentUser().userId == profileId) {
            finish()
            return
        }

        analyticsTracker.trackOpenScreen()

        // Links the session of this screen to the activity scope
        val session = sessionTrackerOf(this).create(scopeId, sessionQualifier(scopeId))
        analyticsComponent.register(session)

        // The nickname can still be null here when only an id was given.
        binding.fragmentContainer.getFragment<OtherProfileFragment>().arguments =
            bundleOf("PROFILE_ID" to profileId, "NICKNAME" to nickname)
    }

    override fun registerTracker() {
        loadKoinModules(analyticsTracker)
    }

    override fun initViews() {
        // Back always closes the screen.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            },
        )
    }

    override fun onDestroy() {
        if (!analyticsComponent.isRegistered) analyticsComponent.unregister()
        super.onDestroy()
    }
}
