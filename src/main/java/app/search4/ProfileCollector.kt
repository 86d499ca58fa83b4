/*
 * Builds the privacy check's collector: a private channel posts the private-channel toast, and any
 * other channel posts NavigateToDetailChannel built from the profile.
 */
package app.search4

import app.channel.ChannelPrivacy
import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.flow.FlowCollector

fun ProfileCollector(
    viewModel: SearchViewModel,
    profile: Profile,
    userId: String
): FlowCollector<ChannelPrivacy> {
    return FlowCollector {
        if (it.isPrivate) {
            viewModel.postEvent(ToastPrivateChannel.INSTANCE)
        } else {
            // userId is the string form of profile.id, made by CheckProfileJob.
            viewModel.postEvent(
                NavigateToDetailChannel(
                    profileId = profile.id,
                    userId = userId,
                    nickname = profile.nickname,
                    avatar = profile.thumbnailUrl,
                ))
        }
    }
}
