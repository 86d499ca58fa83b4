/*
 * Binds one candidate card for the search pick list. The init block sets up a blur over the card's
 * root, drawn from imgAvatarLike's drawable, and wires each tappable view to a
 * CandidateClickListener with its own code. The listeners and the companion's openFeed and
 * openProfile helpers read the holder's candidate at tap time, so rebinding only needs to replace
 * that field.
 */
package app.profile.actions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.ixteto.core.data.model.Candidate
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment

import chat.ChatDetailClickListener as ClickHandler

import app.binding.FeedCardBaseBinding

class CandidateViewHolder(val owner: SearchPickListRenderer, val binding: FeedCardBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VALUE = 0

        /** The card's blur consumes taps (ChatDetailClickListener case 1 reads it). */
        const val VIEW_TYPE = 0
        /**
         * Opens the candidate's feed entity on the hosting SearchPick2ndFragment. It returns early
         * when there is no candidate or feed entity, and the cast throws under any other host.
         */
        fun openFeed(holder: CandidateViewHolder) {
            val host = holder.owner.host
            val feedEntity = holder.candidate?.feedEntity ?: return
            val ui = host as SearchPick2ndFragment
            ui.openFeedEntity(feedEntity, null)
        }

        fun openProfile(holder: CandidateViewHolder) {
            val host = holder.owner.host
            val profile = holder.candidate?.profile ?: return
            val ui = host as SearchPick2ndFragment
            com.bumptech.glide.NavigationHelpers.openProfile(ui, profile.id)
        }
    }

    var candidate: Candidate? = null
    /**
     * Set when the holder is built, not when a candidate is bound.
     */
    var createdAt = System.currentTimeMillis()
    var startX = DEFAULT_VALUE.toFloat()
    var startY = DEFAULT_VALUE.toFloat()

    init {
        val view = binding.blurView
        val rootView = binding.root as ViewGroup
        view.setup(rootView).apply {
            frameDrawable = binding.imgAvatarLike.drawable
            blurRadius = 20.0f
            setAutoUpdate(false)
        }

        binding.imgAvatarLike.setOnTouchListener(androidx.appcompat.widget.TouchStartRecorder(this, 2))

        binding.apply {
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(tvSound) { CandidateClickListener(this@CandidateViewHolder, 1)(it) }
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(tvContent) { CandidateClickListener(this@CandidateViewHolder, 2)(it) }
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(imgPlay) { CandidateClickListener(this@CandidateViewHolder, 3)(it) }
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(imgAvatar) { CandidateClickListener(this@CandidateViewHolder, 4)(it) }
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(tvName) { CandidateClickListener(this@CandidateViewHolder, 5)(it) }
            // The blur view gets a plain click listener, not the single-click guard that the other
            // views use.
            blurView.setOnClickListener(ClickHandler(1))
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(tvUnblock) { CandidateClickListener(this@CandidateViewHolder, 6)(it) }
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(tvFollow) { CandidateClickListener(this@CandidateViewHolder, 7)(it) }
            // The vote-count button takes code 0, which shows the vote popup.
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(btnVoteCount) { CandidateClickListener(this@CandidateViewHolder, 0)(it) }
        }
    }
}
