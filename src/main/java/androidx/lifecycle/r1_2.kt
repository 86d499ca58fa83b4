package androidx.lifecycle

import android.view.View
import app.editprofile.name.UpdateName
import app.profile.link.UpdateLink
import app.ui.contracts.ChannelViewHolder
import io.ixteto.ui.v2.editprofile.introduce.EditProfileIntroduceActivity
import io.ixteto.ui.v2.editprofile.link.EditProfileLinkActivity
import io.ixteto.ui.v2.editprofile.name.EditProfileNameActivity
import profile.introduce.UpdateIntroduce

/**
 * The app's click handlers that R8 grouped as one class switching on [kind] (not the lifecycle
 * library's): 8 opens the chat channel of a ChannelViewHolder row; 16, 17 and 18 save the
 * introduction, the link and the name that the profile editing screens hold; 11 hands an @mention
 * row's user to the mention list's handler; 26 hands a pick history row to its watch handler.
 */
class r1_2(private val kind: Int, private val first: Any?, private val second: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            8 -> {
                val holder = second as ChannelViewHolder
                // The row's click callback (ChannelMenuLambda case 0) takes the partner's id, name and avatar and the channel url.
                holder.channelInfo?.let { info ->
                    @Suppress("UNCHECKED_CAST")
                    (holder.onClickChannel as (Any?, Any?, Any?, Any?) -> Unit)(info.userId, info.nickname, info.avatar, info.url)
                }
            }
            11 -> (first as app.reply.adapter.ReplyActionSheet).onItemClick?.invoke(second as app.reply.adapter.UserData)
            26 -> (first as io.ValbeTorAdapter).onWatchClick.invoke(second)
            16 -> {
                val activity = second as EditProfileIntroduceActivity
                activity.viewModel.dispatch(UpdateIntroduce(activity.getEditText().text?.toString().orEmpty()))
            }
            17 -> {
                val activity = second as EditProfileLinkActivity
                activity.viewModel.dispatch(UpdateLink(activity.getEditText().text?.toString().orEmpty()))
            }
            18 -> {
                val activity = second as EditProfileNameActivity
                activity.getViewModel().dispatch(UpdateName(activity.getEditText().text?.toString().orEmpty()))
            }
        }
    }
}
