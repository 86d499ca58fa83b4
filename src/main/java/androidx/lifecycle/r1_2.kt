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
 * introduction, the link and the name that the profile editing screens hold.
 */
class r1_2(private val kind: Int, private val first: Any?, private val second: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            8 -> {
                val holder = second as ChannelViewHolder
                holder.channelInfo?.let { info ->
                    holder.onClickChannel(holder.positionOrNull(), info.url, info.userId, info.isMute)
                }
            }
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
