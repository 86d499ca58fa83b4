/*
 * Binds notification rows of six layouts and routes their taps. Each constructor takes one binding
 * class, records a viewType code from 0 to 5 and wires its click listeners; that code later
 * chooses the bind helper in bind and the branch in onClick and onBodyUpdated. Taps report to the
 * callback cast as NotificationListener, then open a deeplink, open a profile, refresh, or
 * dispatch a follow-request action built from the bound item. bind is what stores that item, so
 * the follow and request buttons do nothing until it has run with the ids and profile they need.
 */
package app.ui.notification

import app.notification.BaseViewHolder
import app.notification.ItemCallback
import app.notification.NotificationItem
import app.notification.PostItem
import app.notification.RequestItem
import app.notification.VoteCandidateItem
import app.notification.VoteWinnerItem
import app.ui.extensions.clicks
import app.ui.extensions.safeClicks
import inbox2.NotificationListener
import app.binding.AvatarBaseBinding
import app.binding.BaseCardBinding2
import app.binding.BaseFollowItemBinding
import app.binding.ProfileItemBinding
import app.binding.TitleSubtitleBinding
import app.binding.TwoTextBinding
import spans.BindableHolder
import logging.logError
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.ViewDataBinding

class NotificationViewHolder : BaseViewHolder, BindableHolder {
    override val binding: ViewDataBinding
    override val callback: ItemCallback
    val viewType: Int

    /**
     * viewType 2 is the follow-request row with accept and refuse buttons; the row and its text
     * open the deeplink.
     */
    constructor(binding: BaseFollowItemBinding, callback: ItemCallback) : super(binding, callback) {
        this.viewType = 2
        this.binding = binding
        this.callback = callback

        binding.root.safeClicks {
            (itemCallback as NotificationListener).onItemClicked()
            openDeeplink()
        }
        binding.btnAccept.clicks {
            // Both ids come from the bound item; before bind, or with a null id, the tap does
            // nothing. They are passed as profile id, then notification id.
            val profileId = item?.profileId ?: return@clicks
            val profileNotificationId = item?.id ?: return@clicks
            (itemCallback as NotificationListener).actions.dispatch(
                followrequest.AcceptFollowAction(
                    profileId,
                    profileNotificationId
                )
            )
        }
        binding.btnRefuse.clicks {
            val profileId = item?.profileId ?: return@clicks
            val profileNotificationId = item?.id ?: return@clicks
            (itemCallback as NotificationListener).actions.dispatch(
                followrequest.RefuseFollowAction(
                    profileId,
                    profileNotificationId
                )
            )
        }
        binding.tvContent.clicks {
            (itemCallback as NotificationListener).onItemClicked()
            openDeeplink()
        }
    }

    /**
     * viewType 0 is the follow-suggestion card, whose button chooses a follow action from the
     * bound profile's state.
     */
    constructor(binding: BaseCardBinding2, callback: ItemCallback) : super(binding, callback) {
        this.viewType = 0
        this.binding = binding
        this.callback = callback
        binding.btnFollow.clicks {
            // The action depends on whether the profile is public and on the current follow state
            val profile = item?.profile ?: return@clicks
            val isPublic = profile.isPublic
            val isFollowing = profile.isFollowing
            val hasFollowingRequest = profile.isFollowingRequest
            val profileId = item?.profileId ?: return@clicks
            // The second argument mirrors isPublic: public and following gives
            // FollowToggleAction(id, true); public otherwise gives FollowAction(id, true); private
            // and following gives FollowToggleAction(id, false); private with a pending request
            // gives AcceptRequestAction(id); anything else gives FollowAction(id, false). For
            // example, a private profile not yet followed but with isFollowingRequest true
            // dispatches AcceptRequestAction. The request flag is read only for private profiles.
            if (isPublic) {
                if (isFollowing) {
                    (itemCallback as NotificationListener).actions.dispatch(
                        followrequest.FollowToggleAction(
                            profileId,
                            true
                        )
                    )
                } else {
                    (itemCallback as NotificationListener).actions.dispatch(
                        followrequest.FollowAction(
                            profileId,
                            true
                        )
                    )
                }
            } else if (isFollowing) {
                (itemCallback as NotificationListener).actions.dispatch(
                    followrequest.FollowToggleAction(
                        profileId,
                        false
                    )
                )
            } else if (hasFollowingRequest) {
                (itemCallback as NotificationListener).actions.dispatch(
                    followrequest.AcceptRequestAction(
                        profileId
                    )
                )

            } else {
                (itemCallback as NotificationListener).actions.dispatch(
                    followrequest.FollowAction(
                        profileId,
                        false
                    )
                )
            }
        }
        binding.root.safeClicks {
            (itemCallback as NotificationListener).onItemClicked()
            (itemCallback as NotificationListener).onItemClicked()
            openDeeplink()
        }
        binding.tvContent.clicks {
            (itemCallback as NotificationListener).onItemClicked()
            openDeeplink()
        }
    }

    /**
     * viewType 5 is the avatar row; both its text and the row open the profile.
     */
    constructor(binding: AvatarBaseBinding, callback: ItemCallback) : super(binding, callback) {
        this.viewType = 5
        this.binding = binding
        this.callback = callback
        binding.tvContent.clicks {
            (itemCallback as NotificationListener).onItemClicked()
            openProfile()
        }
        binding.root.safeClicks {
            (itemCallback as NotificationListener).onItemClicked()
            openProfile()
        }
    }


    /**
     * viewType 3 is the title and subtitle row; both listeners open the profile.
     */
    constructor(binding: TitleSubtitleBinding, callback: ItemCallback) : super(binding, callback) {
        this.viewType = 3
        this.binding = binding
        this.callback = callback
        binding.tvContent.clicks {
            (itemCallback as NotificationListener).onItemClicked()
            openProfile()
        }
        binding.root.safeClicks {
            (itemCallback as NotificationListener).onItemClicked()
            openProfile()
        }
    }


    /**
     * viewType 1 is the profile row: the avatar and level images open the deeplink, while the post
     * image, the text and the row open the profile.
     */
    constructor(binding: ProfileItemBinding, callback: ItemCallback) : super(binding, callback) {
        this.viewType = 1
        this.binding = binding
        this.callback = callback


        binding.imgAvatar.clicks {
            (itemCallback as NotificationListener).onItemClicked()
            openDeeplink()
        }
        binding.imgLevel.clicks {
            (itemCallback as NotificationListener).onItemClicked()
            openDeeplink()
        }
        binding.imgPost.clicks {
            (itemCallback as NotificationListener).onItemClicked()
            openProfile()
        }
        binding.tvContent.clicks {
            (itemCallback as NotificationListener).onItemClicked()
            openProfile()
        }
        binding.root.safeClicks {
            (itemCallback as NotificationListener).onItemClicked()
            openProfile()
        }
    }


    /**
     * viewType 4 is the two-text row; its taps refresh instead of navigating.
     */
    constructor(binding: TwoTextBinding, callback: ItemCallback) : super(binding, callback) {
        this.viewType = 4
        this.binding = binding
        this.callback = callback


        binding.root.safeClicks {
            (itemCallback as NotificationListener).onItemClicked()
            refresh()
        }
        binding.tvContent.clicks {
            (itemCallback as NotificationListener).onItemClicked()
            refresh()
        }
    }

    /**
     * Only the two-text row reacts to a body update, by reporting a click and refreshing; every
     * other viewType returns Unit.
     */
    override fun onBodyUpdated(replacement: String) = when (viewType) {
        4 -> {
            (itemCallback as NotificationListener).onItemClicked()
            refresh()
        }
        else -> Unit
    }

    /**
     * Maps viewType to a tap result: 0, 1 and 2 open the deeplink, 4 does nothing, and 3, 5 or any
     * other code opens the profile.
     */
    override fun onClick(view: View) {
        when (viewType) {
            0, 1, 2 -> {
                (callback as NotificationListener).onItemClicked()
                openDeeplink()
            }
            4 -> Unit
            else -> {
                (callback as NotificationListener).onItemClicked()
                openProfile()
            }
        }
    }

    /**
     * The branch must match the constructor's viewType, because each helper casts binding to that
     * constructor's class; a mismatch throws ClassCastException, which is caught only in
     * bindTextItem.
     */
    override fun bind(data: NotificationItem) {
        when (viewType) {
            0 -> bindFollowItem(data)
            2 -> bindRequestItem(data)
            1 -> bindProfileItem(data)
            3 -> bindMentionItem(data)
            4 -> bindTextItem(data)
            else -> {
                item = data
                (binding as AvatarBaseBinding).apply {
                    tvContent.movementMethod = LinkMovementMethod.getInstance()
                    descriptionText = buildMessage()
                    setPhone(data.pushDate)
                    (data as? VoteWinnerItem)
                        ?.let { setName(it.thumbnailUrl) }
                }
            }
        }
    }

    private fun bindFollowItem(data: NotificationItem) {
        this.item = data
        (binding as BaseCardBinding2).apply {

            // LinkMovementMethod makes links in the built message tappable inside tvContent.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            text = buildMessage()
            setTitle(data.thumbnailUrl)
            setCaption(data.pushDate)
            setSubtitle(data.profile?.createToEarnType)
            // The button: a spinner until the profile loads, then following, a request, or follow.
            setLoading(data.profile == null)
            setSelected(data.profile?.isFollowing)
            setFavorite(data.profile?.isFollowingRequest)
            setMuted(data.profile?.isBlock)
            // Applies the binding values now instead of on the next frame, so the button state is
            // right before the row is drawn.
            executePendingBindings()
        }
    }

    private fun bindProfileItem(data: NotificationItem) {
        this.item = data
        (binding as ProfileItemBinding).apply {


            tvContent.movementMethod = LinkMovementMethod.getInstance()
            text = buildMessage()
            setAvatarUrl(data.thumbnailUrl)
            setSubtitle(data.pushDate)
            setTitle(data.profile?.createToEarnType)
            (data as? PostItem)
                ?.let { setPostImageUrl(it.postThumbnailUrl) }

        }
    }

    private fun bindRequestItem(data: NotificationItem) {
        this.item = data
        (binding as BaseFollowItemBinding).apply {

            tvContent.movementMethod = LinkMovementMethod.getInstance()
            description = buildMessage()
            setSubtitle(data.thumbnailUrl)
            setTitle(data.pushDate)
            setAvatarUrl(data.profile?.createToEarnType)
            // The follow view is visible only while the profile is null.
            setFollowVisible(data.profile == null)
            setVerified(data.profile?.isBlock)
            (data as? RequestItem)
                ?.let { setFollowing(it.isAccept) }
        }
    }


    private fun bindMentionItem(data: NotificationItem) {
        this.item = data
        (binding as TitleSubtitleBinding).apply {


            tvContent.movementMethod = LinkMovementMethod.getInstance()
            title2 = buildMessage()
            setSubtitle(data.pushDate)
            (data as? VoteCandidateItem)
                ?.let { setCoverImage(it.thumbnailUrl) }

        }
    }

    private fun bindTextItem(data: NotificationItem) {
        // item is assigned inside the try before the cast, so it is stored even if the cast or
        // getString fails; such failures are logged, not thrown.
        try {
            this.item = data
            (binding as TwoTextBinding).apply {
                tvContent.movementMethod = LinkMovementMethod.getInstance()
                val context = root.context
                text = data.pushDate
                data.contentResId?.let {
                    setSubtitle(context.getString(it))
                }
            }
        } catch (t: Throwable) {
            t.logError()
        }
    }

    companion object {
        const val EMPTY_ID = 0
    }
}
