/*
 * Interprets each value a chat flow emits according to kind, which fixes both the type the value
 * must have and what the ChatViewModel does with it. Kind 0, and any kind not matched below, reads
 * a Boolean as the outcome of a block or unblock and sends a success effect or reports an error.
 * Kind 1 applies a block state, kind 2 starts a channel info query, kind 3 stores pending messages
 * and kind 4 sends an uploaded file. A value of the wrong type for its kind fails its cast with a
 * ClassCastException.
 */
package chat

import app.channel.BlockState
import app.channel.ChannelAvailabilityCallback
import app.channel.ChannelLookupParams
import app.chat.action.OnSuccessBlockUser
import app.chat.action.OnSuccessUnBlockUser
import app.chat.action.ScrollToBottom
import app.chat.action.UpdateBlockState
import app.chat.collection.FileMessageParams
import app.chat.collection.SuccessCallback
import app.upload5.UploadResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User
import io.ixteto.base.error.ErrorDescription
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ChatEventCollector(val chat: ChatViewModel, val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> { // block user result
                if (value as Boolean) {
                    chat.sendEffect(OnSuccessBlockUser.INSTANCE)
                } else {
                    chat.handleError(ErrorDescription.BLOCK_USER_FAILED)
                }
            }
            1 -> { // block state
                val state = value as BlockState
                // The profile is stored first, and then the two block flags are sent together as
                // one UpdateBlockState effect.
                chat.profileFlow.value = state.profile
                chat.sendEffect(
                    UpdateBlockState(
                        state.isBlockedByMe,
                        state.isBlockingMe
                    )
                )
            }
            2 -> { // channel info
                val user = value as User
                Timber.d("CHAT-FUNCTIONS: queryChannelInfo")
                // The lookup is built only from view model state, namely the current profile id
                // and the channelUrl saved-state entry. That entry is null when the key was never
                // set.
                val params = ChannelLookupParams(
                    kotlin.jvm.internal.m_2.x1(chat.currentProfileId),
                    chat.currentProfileId,
                    chat.savedStateHandle.get<String>("channelUrl")
                )
                chat.queryChannelInfoUseCase(
                    params,
                    ChannelAvailabilityCallback(
                        ChatCallback(chat, 4),
                        ChatErrorCallback(chat, 6)
                    )
                )
            }
            3 -> { // pending messages
                val pendingMessages = value as List<BaseMessage>
                chat.pendingMessagesFlow.value = pendingMessages
            }
            4 -> { // upload result from file
                val uploadResult = value as UploadResult
                // Sending needs a file, a group channel, a ready channel and a loaded message
                // collection. If any of the last three is missing, the upload is dropped without a
                // log line.
                uploadResult.fileInfo?.let { fileInfo ->
                    chat.groupChannel?.let { channel ->
                        if (chat.isChannelReady) {
                            chat.messageCollection?.let { collection ->
                                chat.sendEffect(ScrollToBottom.INSTANCE)
                                val params = FileMessageParams(fileInfo.toFileParams(), channel)
                                chat.sendFileMessageUseCase(
                                    params,
                                    SuccessCallback(ChatCallback(chat, 5))
                                )
                                // The collection is reloaded only when it reports further pages.
                                // Otherwise the loaded messages are left as they are.
                                if (collection.hasNext) {
                                    Timber.d("CHAT-FUNCTIONS: sendFileMessage-has next")
                                    chat.loadMessageCollection(Long.MAX_VALUE)
                                }
                            }
                        }
                    }
                    // Returning Unit keeps this let block non-null even when an inner let
                    // short-circuits. Without it, a missing channel or collection would fall into
                    // the run branch and log that the file is null.
                    Unit
                } ?: run {
                    Timber.d("CHAT-FUNCTIONS: sendFileMessage-file is null")
                }
            }
            else -> { // unblock user result
                if (value as Boolean) {
                    chat.sendEffect(OnSuccessUnBlockUser.INSTANCE)
                } else {
                    chat.handleError(ErrorDescription.UNBLOCK_USER_FAILED)
                }
            }
        }
    }
}
