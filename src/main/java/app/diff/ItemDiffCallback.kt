package app.diff

import app.ui.contracts.ChannelInfo as ChannelItem
import app.notification.NotificationItem
import app.profile.actions.CandidateInfo
import app.profile.actions.ShimmerEvent
import app.profile.actions.ShimmerState
import app.search.pick2.UiEventSource
import app.search3.SearchResultItem
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.SearchHistoryItem
import profile.follow.ProfileListItem
import search.browser.adapters.BrowserItem
import search.browser.adapters.KeywordItem
import search.pick.PickContent
import search.pick.ListItem
import search.pick.PickItem
import search.pick.PickPlaceholder
import search.pick.VoteItem
import androidx.recyclerview.widget.DiffUtil
import ui.videogrid.adapter.ClearLoadingJob
import ui.videogrid.adapter.FeedGridItem
import ui.videogrid.adapter.VideoGridFooter
import ui.videogrid.adapter.VideoGridHeader
import ui.videogrid.adapter.VideoGridItem

// One callback for several lists; kind selects the item type and the rules used to compare it.
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * DiffUtil calls this first and goes on to areContentsTheSame only for pairs it accepts. Each
     * branch casts both items to the type of its kind, so a list whose items are not of that type
     * throws ClassCastException. Most typed kinds match by the type's own equals.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when(kind) {
        // Two Booleans match only when both are true or both are false.
        0 -> oldItem as Boolean == newItem as Boolean
        1 -> oldItem as Profile == newItem as Profile
        // Unit has a single value, so every pair in a Unit list counts as the same item. The
        // helper call adds nothing beyond the casts made here.
        2 -> { assertItemsNotNull(oldItem as Unit, newItem as Unit); true }
        3 -> oldItem as NotificationItem == newItem as NotificationItem
        4 -> oldItem as ChannelItem == newItem as ChannelItem
        5 -> { assertItemsNotNull(oldItem as Unit, newItem as Unit); true }
        6 -> newItem as SearchHistoryItem == oldItem as SearchHistoryItem
        7 -> oldItem as BrowserItem == newItem as BrowserItem
        8 -> { assertItemsNotNull(oldItem as Unit, newItem as Unit); true }
        9 -> oldItem as KeywordItem == newItem as KeywordItem
        10 -> oldItem as SearchResultItem == newItem as SearchResultItem
        11 -> oldItem as String == newItem as String
        12 -> { assertItemsNotNull(oldItem as Unit, newItem as Unit); true }
        13 -> oldItem as PickItem == newItem as PickItem
        14 -> { assertItemsNotNull(oldItem as Unit, newItem as Unit); true }
        15 -> oldItem as VoteItem == newItem as VoteItem
        16 -> oldItem as ListItem == newItem as ListItem
        17 -> { assertItemsNotNull(oldItem as Unit, newItem as Unit); true }
        18 -> { assertItemsNotNull(oldItem as Unit, newItem as Unit); true }
        19 -> oldItem as ShimmerEvent == newItem as ShimmerEvent
        20 -> oldItem as UiEventSource == newItem as UiEventSource
        21 -> { assertItemsNotNull(oldItem as Unit, newItem as Unit); true }
        22 -> { assertItemsNotNull(oldItem as Unit, newItem as Unit); true }
        // This fully qualified type is separate from the ShimmerEvent imported from
        // app.profile.actions, which kind 19 uses.
        23 -> oldItem as app.contracts.ShimmerEvent == newItem as app.contracts.ShimmerEvent
        // Each of the video grid kinds 24 to 28 compares items with its own type's equals.
        24 -> oldItem as VideoGridItem == newItem as VideoGridItem
        25 -> oldItem as VideoGridHeader == newItem as VideoGridHeader
        26 -> oldItem as ClearLoadingJob == newItem as ClearLoadingJob
        27 -> oldItem as VideoGridFooter == newItem as VideoGridFooter
        28 -> oldItem as FeedGridItem == newItem as FeedGridItem
        // Kind 29, and any kind without its own branch (negative values or values above 29), is
        // compared as ProfileListItem.
        29 -> oldItem as ProfileListItem == newItem as ProfileListItem
        else -> oldItem as ProfileListItem == newItem as ProfileListItem
    }

    /**
     * This runs only for pairs that areItemsTheSame accepted. A false result makes DiffUtil ask
     * getChangePayload and report a change. Kinds that only cast and then return true never report
     * a content change, so the diff never rebinds their rows.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when(kind) {
        0 -> { oldItem as Boolean; newItem as Boolean; true }
        // Contents count as equal when the ids match, whatever else differs. For example, two
        // Profiles with id 7 give true here, and the row is left as it is.
        1 -> (oldItem as Profile).id == (newItem as Profile).id
        2 -> { assertItemsPresent(oldItem as Unit, newItem as Unit); true }
        // NotificationItem contents are compared by index rather than by id.
        3 -> (oldItem as NotificationItem).index == (newItem as NotificationItem).index
        4 -> { oldItem as ChannelItem; newItem as ChannelItem; true }
        5 -> { assertItemsPresent(oldItem as Unit, newItem as Unit); true }
        6 -> (newItem as SearchHistoryItem).id == (oldItem as SearchHistoryItem).id
        7 -> { oldItem as BrowserItem; newItem as BrowserItem; true }
        8 -> { assertItemsPresent(oldItem as Unit, newItem as Unit); true }
        9 -> (oldItem as KeywordItem).id == (newItem as KeywordItem).id
        10 -> (oldItem as SearchResultItem).id == (newItem as SearchResultItem).id
        11 -> { oldItem as String; newItem as String; true }
        12 -> { assertItemsPresent(oldItem as Unit, newItem as Unit); true }
        // The result is true only when both items are placeholders or both are content. A
        // placeholder replaced by content gives false, which DiffUtil reports as a change.
        13 -> {
            val old = (oldItem as PickItem)
            val new = (newItem as PickItem)
            if (old is PickPlaceholder && new is PickPlaceholder) true
            else if (old is PickContent && new is PickContent) true
            else false
        }
        14 -> { assertItemsPresent(oldItem as Unit, newItem as Unit); true }
        15 -> { oldItem as VoteItem; newItem as VoteItem; true }
        16 -> (oldItem as ListItem).id == (newItem as ListItem).id
        17 -> { assertItemsPresent(oldItem as Unit, newItem as Unit); true }
        18 -> { assertItemsPresent(oldItem as Unit, newItem as Unit); true }
        // The two casts only check the type. The result is true when both items are CandidateInfo
        // or both are ShimmerState. A CandidateInfo paired with a ShimmerState gives false.
        19 -> {
            oldItem as ShimmerEvent
            newItem as ShimmerEvent
            (oldItem is CandidateInfo && newItem is CandidateInfo) || (oldItem is ShimmerState && newItem is ShimmerState)
        }
        20 -> (oldItem as UiEventSource).id == (newItem as UiEventSource).id
        21 -> { assertItemsPresent(oldItem as Unit, newItem as Unit); true }
        22 -> { assertItemsPresent(oldItem as Unit, newItem as Unit); true }
        23 -> (oldItem as app.contracts.ShimmerEvent).id == (newItem as app.contracts.ShimmerEvent).id
        24 -> { oldItem as VideoGridItem; newItem as VideoGridItem; true }
        25 -> { oldItem as VideoGridHeader; newItem as VideoGridHeader; true }
        26 -> { oldItem as ClearLoadingJob; newItem as ClearLoadingJob; true }
        27 -> { oldItem as VideoGridFooter; newItem as VideoGridFooter; true }
        // FeedGridItem is the only grid kind whose contents are checked by id. Kinds 24 to 27
        // always report equal contents.
        28 -> (oldItem as FeedGridItem).id == (newItem as FeedGridItem).id
        // This uses the same id rule as the else branch below it.
        29 -> (oldItem as ProfileListItem).id == (newItem as ProfileListItem).id
        else -> (oldItem as ProfileListItem).id == (newItem as ProfileListItem).id
    }

    // The payload is the new item itself, or Unit for lists of Unit items.
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = when(kind) {
        // Each typed branch casts oldItem only to check its type, and the block's value is the
        // cast newItem. Kinds 0, 1 and 2, and every kind below 0 or above 29, have no branch here
        // and get null, although the two methods above handle them.
        3 -> { oldItem as NotificationItem; newItem as NotificationItem }
        4 -> { oldItem as ChannelItem; newItem as ChannelItem }
        // For these Unit kinds the payload is Unit itself. Kind 2 falls to the else branch and
        // gets null instead.
        5 -> { assertItemsValid(oldItem as Unit, newItem as Unit); Unit }
        6 -> { oldItem as SearchHistoryItem; newItem as SearchHistoryItem }
        7 -> { oldItem as BrowserItem; newItem as BrowserItem }
        8 -> { assertItemsValid(oldItem as Unit, newItem as Unit); Unit }
        9 -> { oldItem as KeywordItem; newItem as KeywordItem }
        10 -> { oldItem as SearchResultItem; newItem as SearchResultItem }
        11 -> { oldItem as String; newItem as String }
        12 -> { assertItemsValid(oldItem as Unit, newItem as Unit); Unit }
        13 -> { oldItem as PickItem; newItem as PickItem }
        14 -> { assertItemsValid(oldItem as Unit, newItem as Unit); Unit }
        15 -> { oldItem as VoteItem; newItem as VoteItem }
        16 -> { oldItem as ListItem; newItem as ListItem }
        17 -> { assertItemsValid(oldItem as Unit, newItem as Unit); Unit }
        18 -> { assertItemsValid(oldItem as Unit, newItem as Unit); Unit }
        19 -> { oldItem as ShimmerEvent; newItem as ShimmerEvent }
        20 -> { oldItem as UiEventSource; newItem as UiEventSource }
        21 -> { assertItemsValid(oldItem as Unit, newItem as Unit); Unit }
        22 -> { assertItemsValid(oldItem as Unit, newItem as Unit); Unit }
        23 -> { oldItem as app.contracts.ShimmerEvent; newItem as app.contracts.ShimmerEvent }
        24 -> { oldItem as VideoGridItem; newItem as VideoGridItem }
        25 -> { oldItem as VideoGridHeader; newItem as VideoGridHeader }
        26 -> { oldItem as ClearLoadingJob; newItem as ClearLoadingJob }
        27 -> { oldItem as VideoGridFooter; newItem as VideoGridFooter }
        28 -> { oldItem as FeedGridItem; newItem as FeedGridItem }
        29 -> { oldItem as ProfileListItem; newItem as ProfileListItem }
        else -> null
    }

    /**
     * Every branch is empty, so the call returns Unit for any kind and does nothing beyond the
     * Unit casts that its callers make before calling it.
     */
    fun assertItemsNotNull(oldItem: Unit, newItem: Unit) = when(kind) {
        2, 5, 8, 12, 14, 17, 18, 21 -> {}
        else -> {}
    }

    /**
     * This has the same kind list as assertItemsNotNull and is also empty for every kind. It is
     * called only from areContentsTheSame.
     */
    fun assertItemsPresent(oldItem: Unit, newItem: Unit) = when(kind) {
        2, 5, 8, 12, 14, 17, 18, 21 -> {}
        else -> {}
    }

    /**
     * Its kind list leaves out 2, which getChangePayload never passes here. Kinds outside the list
     * reach the else branch, which is just as empty, so the result is Unit either way.
     */
    fun assertItemsValid(oldItem: Unit, newItem: Unit) = when(kind) {
        5, 8, 12, 14, 17, 18, 21 -> {}
        else -> {}
    }
}
