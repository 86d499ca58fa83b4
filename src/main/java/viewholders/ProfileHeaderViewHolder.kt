/*
 * Wires the profile header's buttons to ProfileCallback actions. Every handler reads the profile
 * field when the click happens, so the field has to be set before clicks have any effect.
 */
package viewholders

import androidx.recyclerview.widget.RecyclerView

import app.binding.BaseProfileBinding

import com.bumptech.glide.setOnSingleClickListener as clicks

import io.ixteto.core.data.model.Profile

import ui.videogrid.adapter.ProfileCallback
import ui.videogrid.adapter.ProfileViewModel

import views.onClick

class ProfileHeaderViewHolder(
    val binding: BaseProfileBinding,
    val callback: ProfileCallback,
    viewModel: ProfileViewModel?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // DEFAULT_TYPE is 0, which selects the BaseProfileBinding branch of
        // DescriptionToggleListener and matches this binding.
        binding.descriptionView.expandListener = DescriptionToggleListener(binding, DEFAULT_TYPE)
        binding.tvToggle.clicks {
            binding.descriptionView.toggle()
        }

        binding.tvFollower.clicks {
            val p = profile
            // The list opens only if the profile is public or already followed and has a non-zero
            // count. For example, a private profile with 10 followers that you do not follow
            // ignores the tap.
            if (p != null && (p.isPublic || p.isFollowing) && p.followerCount != 0) {
                profile?.let { callback.openFollowList(it.id, it.nickname, false) }
            }
        }

        binding.tvFollowing.clicks {
            val p = profile
            if (p != null && (p.isPublic || p.isFollowing) && p.followingCount != 0) {
                profile?.let { callback.openFollowList(it.id, it.nickname, true) }
            }
        }

        binding.imgAvatar.onClick {
            // The preview is skipped when the thumbnail URL is null or blank. Otherwise the
            // avatar's current drawable is passed along with the URL.
            if (!profile?.thumbnailUrl.isNullOrBlank()) {
                val drawable = binding.imgAvatar.drawable
                profile?.let { callback.showAvatarPreview(drawable, it.thumbnailUrl) }
            }
        }

        binding.btnFollow.clicks {
            profile?.let {
                // On public profiles the button only follows or unfollows. On private profiles it
                // unfollows, cancels a pending request, or sends a request, checked in that order.
                if (it.isPublic) when {
                    it.isFollowing -> callback.unfollowPublicProfile(it.id)
                    else -> callback.followPublicProfile(it.id)
                } else when {
                    it.isFollowing -> callback.unfollowPrivateProfile(it.id)
                    it.isFollowingRequest -> callback.cancelFollowRequest(it.id)
                    else -> callback.requestFollow(it.id)
                }
            }
        }

        binding.btnUnBlock.clicks {
            profile?.let { profileFromAgora -> callback.unblockProfile(profileFromAgora.id) }
        }

        binding.btnMessage.clicks {
            profile?.let { profileFromAgora -> callback.openChat(profileFromAgora.id) }
        }
    }

    /**
     * This starts as null, so every handler above does nothing until a caller assigns it.
     */
    var profile: Profile? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
