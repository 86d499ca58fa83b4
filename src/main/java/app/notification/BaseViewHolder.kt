package app.notification

import app.text.TextAppearanceReplacer
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.navigation.navigateToVoteDate
import app.navigation.openDeeplink
import app.navigation.openFeedScreen
import app.navigation.openProfileScreen
import inbox2.NotificationListener
import java.util.regex.Pattern
import spans.BindableHolder

abstract class BaseViewHolder(
    open val binding: ViewDataBinding,
    open val callback: ItemCallback,
) : RecyclerView.ViewHolder(binding.root), BindableHolder {

    var profileItem: NotificationItem? = null

    /** The subclasses read the bound item and the screen under these names. */
    var item: NotificationItem?
        get() = profileItem
        set(value) {
            profileItem = value
        }
    val itemCallback: ItemCallback get() = callback

    fun openDeeplink() = openTarget()

    /** The text rows' tap (the vote result rows among them): the vote's date screen (openVoteDate). */
    fun refresh() = openVoteDate()

    /** The row's message: the nickname text with its tappable styled parts (the holders are its BindableHolder). */
    fun buildMessage(): CharSequence? = createNicknameText(this as BindableHolder)

    abstract fun bind(item: NotificationItem)

    /** Taps on the message's styled parts (see buildMessage); the row holders override what they handle. */
    override fun onClick(view: View) {}

    /** The tapped text reaches the holders under their hooks' names (onBodyUpdated, onHeaderChanged). */
    override fun onTextClick(item: String) {
        onBodyUpdated(item)
        onHeaderChanged(item)
    }

    open fun onBodyUpdated(replacement: String) {}

    open fun onHeaderChanged(s: String) {}

    fun createNicknameText(onClickNickName: BindableHolder): CharSequence? {
        var nicknameText: CharSequence = ""

        // Returns null when there is no item, no profile or no nickname; only a resolved but blank
        // string yields the empty text below.
        val nickname = profileItem?.profile?.nickname ?: return null

        // The rank is used as a string resource id that takes the nickname as its format argument;
        // 0 means no text.
        val stringResourceId = profileItem?.rank ?: return null

        if (stringResourceId == 0) return null

        // A missing resource or bad format string falls back to an empty string, so the method
        // returns empty text instead of throwing.
        val nicknameString = try {
            binding.root.context.getString(stringResourceId, nickname)
        } catch (e: Exception) {
            ""
        }

        val context = binding.root.context

        if (nicknameString.isNotBlank()) {

            // Every <styleable>...</styleable> part is replaced by a styled span, the text around it is copied as is
            val textAppearanceReplacer = TextAppearanceReplacer(onClickNickName, context)
            // The lazy group matches each tag pair separately; a greedy one would join everything
            // from the first opening tag to the last closing tag into one span.
            val pattern = Pattern.compile("<styleable>(.*?)</styleable>", Pattern.CASE_INSENSITIVE)

            val matcher = pattern.matcher(nicknameString)
            var currentIndex = 0
            val builder = SpannableStringBuilder()

            while (matcher.find()) {
                val startIndex = matcher.start()
                val endIndex = matcher.end()

                // Plain text between the previous match and this one; empty when two tags touch.
                val currentSpan = nicknameString.substring(currentIndex until startIndex)

                builder.append(currentSpan)

                textAppearanceReplacer(builder, matcher)

                currentIndex = endIndex
            }

            // Without any tags this is the whole string, copied unstyled.
            val remainingText = nicknameString.substring(currentIndex until nicknameString.length)
            builder.append(remainingText)

            nicknameText = SpannedString(builder)
        }
        return nicknameText
    }

    fun openTarget() {
        val navigateScreen = profileItem?.score
        // A nonzero score wins over the description; 0 counts as no score.
        if (navigateScreen != null && navigateScreen != 0) {
            // Throws ClassCastException if the callback is not a NotificationListener.
            val notificationListener = callback as NotificationListener
            notificationListener.openFeedScreen(navigateScreen)
            return
        } else {
            profileItem?.description?.let {
                val notificationListener = callback as NotificationListener
                notificationListener.openDeeplink(it)
            }
        }
    }

    fun openVoteDate() {

        // Only vote result items that have a vote date navigate; anything else is ignored.
        val voteDate = (profileItem as? VoteResultItem)?.voteDate ?: return
        val notificationListener: NotificationListener = callback as NotificationListener
        navigateToVoteDate(1, notificationListener, voteDate)
    }

    fun openProfile() {

        val profileId = profileItem?.profileId
        if (profileId != null) {
            val notificationListener = callback as NotificationListener
            notificationListener.openProfileScreen(profileId)
        }
    }

}
