/*
 * Turns three upstream values into display rows for either the chat screen or the point wallet
 * screen. invoke copies its arguments into a fresh builder's contents, types and extra fields,
 * then calls build, which reads them back. build only proceeds while label is 0. Chat mode returns
 * a profile header followed by one row per message, each carrying grouping flags. Wallet mode
 * returns either a single placeholder row or one row per parsed history entry, each flagged when
 * it opens a new date.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package chat

import app.prefs2.AuthLocalRepoImpl
import app.viewmodel.BaseViewModel
import app.chat.send.FileMessageItem
import app.chat.send.ImageItem
import app.chat.send.MessageItem
import chatitems.ProfileItem
import app.chat.send.TextMessageItem
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import dates.DateComparisons
import extensions.orFalse
import io.ixteto.core.data.model.PointHistory
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.Type
import java.util.Calendar
import java.util.TimeZone
import kotlin.coroutines.Continuation
import loadmore.LoadMoreError
import loadmore.LoadMoreLoading
import loadmore.LoadMoreState
import app.datetime.DateFormatUtils
import app.content.EmptyDataContent
import app.content.LoadingDataContent
import app.content.PointHistoryItem
import app.wallet.PointWalletViewModel
import caching.prefs.CachingPreferencesImpl
import caching.prefs.getCachingLanguage
import profiles.isBlockedProfile
import reporting.QrLogger

/**
 * A single suspend lambda that serves two view models, chosen by kind. Kind 0 builds chat rows,
 * kind 1 builds point-history rows; no other kind is built. The three
 * arguments are stored in contents, types and extra.
 */
class MessageListBuilder(
    @JvmField val viewModel: BaseViewModel<*>,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : suspend (Any?, Any?, Any?) -> Any? {
    /**
     * A new builder is made on every call, so the state fields are never shared between calls; the
     * viewModel cast fails with ClassCastException when the kind does not match the view model
     * type.
     */
    override suspend fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val messages = p1 as List<BaseMessage>
                val pendingMessages = p2 as List<BaseMessage>
                val profile = p3 as Profile
                val builder = MessageListBuilder(viewModel as ChatViewModel, null, 0)
                builder.contents = messages
                builder.types = pendingMessages
                builder.extra = profile
                builder.build()
            }
            1 -> {
                val pointHistories = p1 as List<PointHistory>
                val typeList = p2 as List<Type>
                val loadState = p3 as LoadMoreState
                val builder = MessageListBuilder(viewModel as PointWalletViewModel, null, 1)
                builder.contents = pointHistories
                builder.types = typeList
                builder.extra = loadState
                builder.build()
            }
            else -> throw IllegalArgumentException("no list of kind $kind")
        }
    }

    /**
     * Nothing shown here changes label, and build throws IllegalStateException for any value other
     * than 0.
     */
    @JvmField
    var label = 0

    /**
     * Holds the first argument between invoke and build: messages in chat mode, point histories in
     * wallet mode.
     */
    @JvmField
    var contents: Any? = null

    /**
     * Holds the second argument: pending messages in chat mode, the transaction type list in
     * wallet mode.
     */
    @JvmField
    var types: Any? = null

    /**
     * Holds the third argument: the partner Profile in chat mode, the LoadMoreState in wallet
     * mode.
     */
    @JvmField
    var extra: Any? = null

    suspend fun build(): Any? {
        return when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        val messages = contents as List<BaseMessage>
                        val pendingMessages = types as List<BaseMessage>
                        val profile = extra as Profile
                        val viewModel = viewModel as ChatViewModel

                        // The combiner is only run for its effect on the view model and its result
                        // is discarded. A failure is logged and the list is still built; a null
                        // combiner does nothing.
                        runCatching { viewModel.messageCombiner?.combine(messages, pendingMessages) }
                            .exceptionOrNull()
                            ?.let { QrLogger.logError("CombineMessageIssue", it) }

                        // The header shows a block when the partner's channel member reports
                        // isBlockingMe or the profile id is blocked locally. A missing channel or
                        // member counts as not blocking.
                        val isBlockingByHost = viewModel.groupChannel?.members
                            ?.find { it.userId == kotlin.jvm.internal.m_2.x1(viewModel.partnerId()) }
                            ?.isBlockingMe.orFalse() || isBlockedProfile(profile.id)

                        // The local vals already hold both lists, so clearing the fields only
                        // drops the builder's own references.
                        contents = null
                        types = null
                        val me = SendbirdChat.currentUser
                        // Sent messages come first and pending ones after, and row ids come from
                        // positions in this combined list.
                        val buffer = buildList {
                            addAll(messages)
                            addAll(pendingMessages)
                        }
                        // The flags keep their previous values for messages that were not sent successfully.
                        var isContentFirst = false
                        var isContentLast = false
                        var isAvatarLastAndFirst = false
                        val bufferedList = buffer.mapIndexed { index, baseMessage ->
                            // A group ends when the next row is not close in time. If it is close,
                            // the group still ends when the sender changes.
                            fun endsGroup(next: BaseMessage) =
                                !DateComparisons.isCloseInTime(baseMessage.createdAt, next.createdAt) ||
                                    (baseMessage.sender != null && next.sender != null && baseMessage.sender?.userId != next.sender?.userId)
                            if (baseMessage.sendingStatus == SendingStatus.SUCCEEDED) {
                                if (index > 0) {
                                    // A sent row opens a new day section when its createdAt falls
                                    // on a different day from the previous row.
                                    isContentFirst = !DateComparisons.isSameDay(baseMessage.createdAt, buffer[index - 1].createdAt)
                                    // The avatar shows when the sender changes from the previous
                                    // row, or when either sender is missing.
                                    isAvatarLastAndFirst = if (baseMessage.sender != null && buffer[index - 1].sender != null) {
                                        baseMessage.sender?.userId != buffer[index - 1].sender?.userId
                                    } else {
                                        true
                                    }
                                    if (index < buffer.size - 1) {
                                        // The last row always ends a group.
                                        isContentLast = endsGroup(buffer[index + 1])
                                    } else {
                                        isContentLast = true
                                    }
                                } else if (index < buffer.size - 1) {
                                    isContentLast = endsGroup(buffer[index + 1])
                                    isContentFirst = true
                                    isAvatarLastAndFirst = true
                                } else {
                                    isContentFirst = true
                                    isContentLast = true
                                    isAvatarLastAndFirst = true
                                }
                            }

                            // The id is the position in the combined list, so a row's id changes
                            // whenever rows are inserted before it.
                            val id = index.toString()
                            // Without a signed-in user, every row is drawn as a partner row with
                            // avatar data.
                            if (me != null) {
                                // Own messages carry no avatar flag. Partner rows always use the
                                // id and thumbnail of the passed profile, not the sender's.
                                if (baseMessage.sender?.userId == me.userId) {
                                    when (baseMessage) {
                                        is FileMessage -> FileMessageItem(id, baseMessage, isContentFirst, isContentLast)
                                        else -> TextMessageItem(id, baseMessage, isContentFirst, isContentLast)
                                    }
                                } else {
                                    when (baseMessage) {
                                        is FileMessage -> ImageItem(
                                            id,
                                            profile.id,
                                            baseMessage,
                                            profile.thumbnailUrl,
                                            isContentFirst,
                                            isContentLast,
                                            isAvatarLastAndFirst
                                        )
                                        else -> MessageItem(
                                            id,
                                            profile.id,
                                            baseMessage,
                                            profile.thumbnailUrl,
                                            isContentFirst,
                                            isContentLast,
                                            isAvatarLastAndFirst
                                        )
                                    }
                                }
                            } else {
                                when (baseMessage) {
                                    is FileMessage -> ImageItem(
                                        index.toString(),
                                        profile.id,
                                        baseMessage,
                                        profile.thumbnailUrl,
                                        isContentFirst,
                                        isContentLast,
                                        isAvatarLastAndFirst
                                    )
                                    else -> MessageItem(
                                        index.toString(),
                                        profile.id,
                                        baseMessage,
                                        profile.thumbnailUrl,
                                        isContentFirst,
                                        isContentLast,
                                        isAvatarLastAndFirst
                                    )
                                }
                            }
                        }

                        // The header sits at position 0, so buffer index i appears at list
                        // position i + 1.
                        val rsModel = ArrayList<Any>()
                        rsModel.add(ProfileItem(profile, isBlockingByHost))
                        rsModel.addAll(bufferedList)
                        return rsModel
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val pointHistories = contents as List<PointHistory>
                val typeList = types as List<Type>
                val loadState = extra as LoadMoreState

                // The branch order matters. An empty type list shows loading even if histories
                // exist. Empty histories show loading or empty depending on the load state. Empty
                // histories in any other state reach the mapping and give an empty list.
                when {
                    typeList.isEmpty() -> buildList<Any> {
                        add(LoadingDataContent())
                    }
                    pointHistories.isEmpty() && loadState is LoadMoreLoading -> buildList<Any> {
                        add(LoadingDataContent())
                    }
                    pointHistories.isEmpty() && loadState is LoadMoreError -> buildList<Any> {
                        add(EmptyDataContent())
                    }
                    else -> {
                        // The cached language selects which localized label each Type returns.
                        val defaultLanguage =
                            ((viewModel as PointWalletViewModel).preferences as CachingPreferencesImpl).getCachingLanguage()
                        // Records each date key already seen. For entries dated D1, D1, D2 the
                        // flags are true, false, true; a later repeat of D1 would also be false.
                        val groupByDate = HashMap<String, Boolean>()
                        val list = pointHistories.mapIndexedNotNull { _, pointHistory ->
                            try {
                                var transactionType = pointHistory.pointTransactionType
                                var subDate = ""
                                // The calendar works in UTC, so the one-day shift below is applied
                                // to UTC calendar fields.
                                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                                calendar.timeZone = TimeZone.getTimeZone("UTC")
                                val date = DateFormatUtils.simpleDateFormat2.parse(pointHistory.transactionDateTime)!!
                                calendar.timeInMillis = date.time
                                // Types in additionalList are renamed to ATTENDANCE and labelled
                                // with the transaction's own date. Types in subNowList are
                                // labelled with the previous day, and the calendar is then moved
                                // back. For a transaction on day 10, the label shows day 9 and the
                                // key uses day 10.
                                when (transactionType) {
                                    in DateFormatUtils.additionalList -> {
                                        transactionType = "ATTENDANCE"
                                        subDate = DateFormatUtils.formatShortDate(calendar.time)
                                    }
                                    in DateFormatUtils.subNowList -> {
                                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                                        subDate = DateFormatUtils.formatShortDate(calendar.time)
                                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                                    }
                                }
                                // The lookup uses the possibly rewritten type. A type with no
                                // match gets the fixed fallback text.
                                val type = typeList.find { it.type == transactionType }?.get(defaultLanguage)
                                var typeLabel = type ?: "Not Found Type"
                                if (!subDate.isBlank()) {
                                    typeLabel = typeLabel + " (" + subDate + ")"
                                }
                                // This formatted date serves as the row id, as the grouping key
                                // and as the entry's new transactionDateTime.
                                val dateKey = DateFormatUtils.simpleDateFormat3.format(calendar.time)!!
                                // The copy swaps the raw date and type code for display strings,
                                // leaving the other fields of the entry unchanged.
                                val history = pointHistory.copy(transactionDateTime = dateKey, pointTransactionType = typeLabel)
                                val isDateFirst = if (!groupByDate.containsKey(dateKey)) {
                                    groupByDate[dateKey] = true
                                    true
                                } else {
                                    false
                                }
                                PointHistoryItem(dateKey, history, isDateFirst)
                            } catch (ignored: Exception) {
                                null
                            }
                        }
                        list
                    }
                }
            }
            else -> throw IllegalArgumentException("no list of kind $kind")
        }
    }
}
