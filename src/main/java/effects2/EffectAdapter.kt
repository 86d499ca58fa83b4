package effects2

import account.linking.LinkEvent
import app.sound2.MusicMainFragment
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's flow collectors that R8 grouped as one class switching on [kind]: each hands the
 * values of a screen's view-model flow to that screen. 4: the comment sheet's effects; 12: the
 * notification settings' combined switch state; 15: the CydaVik list's pick outcomes; 17: the
 * link-provider screen's effects; 28: the music player's events for the music picker's main tab.
 */
class EffectAdapter(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The chat user-selection screen's keyword: a search, or back to the followings when blank.
            2 -> {
                val viewModel = target as app.search4.SearchViewModel
                val keyword = value as String
                if (keyword.isBlank()) viewModel.selectedProfile.value = null
                else app.search4.ChannelLoadCoroutine(viewModel, keyword)
            }
            4 -> app.reply.ui.handleReplyEffect(target as io.ixteto.ui.fragments.reply.ReplyBottomSheet, value)
            12 -> (target as io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment).binding!!.run { isNotificationsOn = value as Boolean; invalidateAll() }
            15 -> (target as io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity).viewModel.onPicked(value)
            17 -> LinkProviderSelectActivity.handleEffect(target as LinkProviderSelectActivity, value as LinkEvent)
            28 -> (target as MusicMainFragment).onPlayerEvent(value)
            // The trimming dialog: a ratio picked on the editor while it is open.
            26 -> (target as app.editor2.TrimmingDialog).viewModel.changeRatio(value as io.ixteto.data.model.VideoRatio)
        }
    }
}
