/*
 * Binds rows for four different adapters with one holder class. Each constructor fixes viewType
 * and keeps its owning adapter and binding, and bind casts both back to the matching types before
 * filling the layout. The reply path turns tags into clickable spans and wires the like,
 * show-replies, profile and reply controls. It also highlights the selected row and switches the
 * reply label by posting status. A long press on a posted reply calls showActions, which selects
 * the row and opens the sheet's action bar. The other three paths set text or data and a
 * single-click listener.
 */
package app.reply.adapter

import adapterclick.AdapterClickListener
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import recycler.BaseAdapter
import recycler.BaseViewHolder
import recycler.ListItem
import app.binding.ActionHeaderBinding
import app.binding.MaterialTextCardBaseBinding
import app.binding.MusicDetailBaseBinding
import app.binding.SingleTextBinding2
import callback.HaveTagCallback
import app.profile.actions.ItemClickListener
import io.ixteto.th.R
import app.reply.adapter.ReplyAdapter
import io.ixteto.util.extension.TagType
import io.ValbeTorAdapter
import app.valbetor.PickRankInfo
import region.picker.ProvinceAdapter
import region.picker.ProvinceData
import selection.ProvinceClickListener
import span.TagClickSpan
import tag.TagClickCallback

/**
 * View holder shared by four item layouts; [viewType] selects the bind path
 * and [bindingFieldOwner] is the adapter that created the holder.
 */
class ReplyViewHolder : BaseViewHolder {

    /**
     * 0 is a reply, 1 a feed card, 2 a pick rank record and 3 a province; bind sends any value
     * other than 0 to 2 down the province path.
     */
    val viewType: Int
    /**
     * Typed as BaseAdapter so one field can hold all four owners. Each bind path casts it to the
     * owner its constructor took, so a mismatch throws ClassCastException.
     */
    val bindingFieldOwner: BaseAdapter
    val itemBinding: ViewDataBinding

    constructor(
        owner: ReplyListAdapter,
        binding: MusicDetailBaseBinding,
    ) : super(binding) {
        this.viewType = 0
        this.bindingFieldOwner = owner
        this.itemBinding = binding
    }

    constructor(
        owner: ReplyActionSheet,
        binding: MaterialTextCardBaseBinding,
    ) : super(binding) {
        this.viewType = 1
        this.bindingFieldOwner = owner
        this.itemBinding = binding
    }

    constructor(
        owner: ValbeTorAdapter,
        binding: ActionHeaderBinding,
    ) : super(binding) {
        this.viewType = 2
        this.bindingFieldOwner = owner
        this.itemBinding = binding
    }

    constructor(
        owner: ProvinceAdapter,
        binding: SingleTextBinding2,
    ) : super(binding) {
        this.viewType = 3
        this.bindingFieldOwner = owner
        this.itemBinding = binding
    }

    /**
     * The item must have the type that matches viewType; for example, a ReplyData passed to a
     * province holder fails in the cast.
     */
    override fun bind(item: ListItem) {
        when (viewType) {
            0 -> bindReply(item as ReplyData)
            1 -> bindFeedItem(item as UserData)
            2 -> bindActionRecord(item as PickRankInfo)
            else -> bindSearchItem(item as ProvinceData)
        }
    }

    /**
     * Sets the binding variables, styles the content, wires the listeners, then applies selection
     * and status state. Every listener and background is set again on each bind because
     * RecyclerView reuses holders across rows.
     */
    private fun bindReply(item: ReplyData) {
        val outer = bindingFieldOwner as ReplyListAdapter
        val replyBinding = itemBinding as MusicDetailBaseBinding
        replyBinding.reply = item
        replyBinding.itemConfig = outer.itemConfig

        // The animation plays once: after it starts, the flag is cleared on the adapter's entry at
        // this position, so a later rebind does not replay it.
        if (item.startaAnimation) {
            val view = replyBinding.root
            val pos = bindingAdapterPosition
            val anim: Animation = AnimationUtils.loadAnimation(
                view.context, R.anim.slide_up_bottom_fade_in
            )
            view.startAnimation(anim)
            (outer.items[pos] as ReplyData).startaAnimation = false
        }

        val tvContent = replyBinding.textContent
        val content = item.content
        var sequence: CharSequence = content
        val onTagClick = androidx.fragment.app.f_2(outer, 21)
        val context: Context = tvContent.context
        val type = TagType.USER_TAG
        val tagClick = TagClickCallback(onTagClick, 2)
        val haveTag = HaveTagCallback(tvContent, 5)
        // Tags are searched from the first tag symbol on; each match becomes a clickable span.
        val tagIndex = sequence.indexOf(type.symbol)
        if (tagIndex != -1) {
            haveTag.invoke()
            // Taking the substring from tagIndex keeps text before the first symbol out of
            // findTags, but span positions are still searched in the full content.
            val rest = content.substring(tagIndex, content.length)
            val tags: List<String> = com.bumptech.glide.NavigationHelpers.findTags(rest, type, false)
            val builder = SpannableStringBuilder(sequence)
            // end is where the last matched tag stopped, so a name that appears twice maps to
            // successive occurrences rather than to the first one each time.
            var end = 0
            for (tag in tags) {
                val tagName = tag.trim()
                val tagStart = sequence.indexOf(type.symbol + tagName, end)
                if (tagStart != -1) {
                    // The span covers the symbol plus the untrimmed tag: a 3-character tag found
                    // at 6 gives end = 3 + 6 + 1 = 10.
                    end = tag.length + tagStart + 1
                    if (type == TagType.HASH_TAG) {
                        val span = TagClickSpan(underline = false, onClick = tagClick, tag = tagName)
                        val appearance = TextAppearanceSpan(context, R.style.TextAppearance_Bold_13_White)
                        builder.setSpan(span, tagStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder.setSpan(appearance, tagStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        // User tags get a single clickable span tinted with primary_purple_color.
                        builder.setSpan(
                            TagClickSpan(
                                ContextCompat.getColor(context, R.color.primary_purple_color),
                                false,
                                tagClick,
                                tagName
                            ),
                            tagStart,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            // The styled builder replaces the plain text only when a tag symbol was found;
            // otherwise the raw content is shown.
            sequence = builder
        }
        tvContent.text = sequence

        replyBinding.imageProfile.setOnClickListener(
            ItemClickListener(2, outer, item)
        )
        // The nickname opens the author's profile too, unless it is the viewer's own.
        replyBinding.labelView.setOnClickListener(app.login.ui.ClickHandler(2, this, item))
        // Like and show-replies both go to ReplyClickListener, with index 0 and 1 choosing the
        // action.
        replyBinding.buttonLike.setOnClickListener(
            ReplyClickListener(outer, item, this@ReplyViewHolder, 0)
        )
        replyBinding.buttonShowReplies.setOnClickListener(
            ReplyClickListener(outer, item, this@ReplyViewHolder, 1)
        )

        val tvCreatedTime = replyBinding.textCreatedTime
        // The created time shows only for POSTED replies; POSTING and FAILED rows hide it.
        tvCreatedTime.visibility = if (item.status == ReplyAdapter.ReplyStatus.POSTED) View.VISIBLE else View.GONE

        // A row is focused when it matches the adapter's selectedPosition, which showActions sets.
        // Only then is the selection overlay clickable and wired to AdapterClickListener.
        val isFocused = outer.selectedPosition == bindingAdapterPosition
        replyBinding.layoutSelected.isClickable = isFocused
        replyBinding.layoutSelected.isFocusable = isFocused
        if (isFocused) {
            replyBinding.layoutReply.setBackgroundResource(R.color.reply_selected_background)
            replyBinding.layoutSelected.setOnClickListener(AdapterClickListener(outer, 9))
        } else {
            // Resetting to transparent clears a selected color a reused holder may still carry
            // from another row.
            replyBinding.layoutReply.setBackgroundColor(Color.TRANSPARENT)
        }

        // Long-click listeners are cleared first and set back only for POSTED replies, so POSTING
        // and FAILED rows, including reused holders, never open the action bar.
        replyBinding.layoutReply.setOnLongClickListener(null)
        replyBinding.textContent.setOnLongClickListener(null)
        when (item.status) {
            // FAILED turns the label into an error-colored retry control that sends index 2 to
            // ReplyClickListener.
            ReplyAdapter.ReplyStatus.FAILED -> {
                replyBinding.textReply.setText(R.string.reply_posting_failed)
                replyBinding.textReply.setTextColor(context.getColor(R.color.reply_error_color))
                replyBinding.textReply.isEnabled = true
                replyBinding.textReply.setOnClickListener(
                    ReplyClickListener(outer, item, this@ReplyViewHolder, 2)
                )
            }
            // The label is disabled rather than given a new listener, so taps on it do nothing
            // while the post is in flight.
            ReplyAdapter.ReplyStatus.POSTING -> {
                replyBinding.textReply.setText(R.string.reply_upload_a_comment)
                replyBinding.textReply.setTextColor(context.getColor(R.color.bottom_sheet_reply_secondary_text_color))
                replyBinding.textReply.isEnabled = false
            }
            // Index 3 falls to the else branch of ReplyClickListener, which selects this reply as
            // the reply target.
            ReplyAdapter.ReplyStatus.POSTED -> {
                replyBinding.textReply.setText(R.string.reply_title)
                replyBinding.textReply.setTextColor(context.getColor(R.color.bottom_sheet_reply_secondary_text_color))
                replyBinding.textReply.isEnabled = true
                replyBinding.textReply.setOnClickListener(
                    ReplyClickListener(outer, item, this@ReplyViewHolder, 3)
                )

                // Both the row and the content text open the action bar on a long press.
                replyBinding.layoutReply.setOnLongClickListener(
                    ReplyLongClickListener(this@ReplyViewHolder, item, 0)
                )
                replyBinding.textContent.setOnLongClickListener(
                    ReplyLongClickListener(this@ReplyViewHolder, item, 1)
                )
            }
        }
    }

    /**
     * Shows the province name and routes single clicks on the whole row to ProvinceClickListener
     * with the owner and the item.
     */
    private fun bindSearchItem(item: ProvinceData) {
        val outer = bindingFieldOwner as ProvinceAdapter
        val searchBinding = itemBinding as SingleTextBinding2

        searchBinding.textName.text = item.provinceName
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(searchBinding.root, 0L, ProvinceClickListener(5, outer, item), 3)
    }

    /**
     * Copies the label, title and description into the card binding and sets a single-click
     * listener on its root.
     */
    private fun bindFeedItem(item: UserData) {
        val outer = bindingFieldOwner as ReplyActionSheet
        val feedBinding = itemBinding as MaterialTextCardBaseBinding

        feedBinding.label = item.label
        feedBinding.title = item.title
        feedBinding.description = item.description
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(feedBinding.root, 0L, androidx.lifecycle.SwitchLambda(11, outer, item), 3)
    }

    private fun bindActionRecord(item: PickRankInfo) {
        val outer = bindingFieldOwner as ValbeTorAdapter
        val actionBinding = itemBinding as ActionHeaderBinding

        // The focused row gets pick_history_focus_color, and every other row is reset to
        // transparent so a reused holder keeps no stale highlight.
        if (outer.focusedPosition == bindingAdapterPosition) {
            actionBinding.root.setBackgroundColor(
                context.getColor(R.color.pick_history_focus_color)
            )
        } else {
            actionBinding.root.setBackgroundColor(Color.TRANSPARENT)
        }

        actionBinding.item = item
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(actionBinding.layoutContent, 0L, androidx.lifecycle.SwitchLambda(26, outer, item), 3)
    }

    /** Selects this row and shows the reply action bar; returns false while a highlight is pending. */
    fun showActions(item: ReplyData): Boolean {
        val outer = bindingFieldOwner as ReplyListAdapter
        if (outer.hasPendingHighlight()) return false
        // The row becomes the adapter's selectedPosition and is redrawn, which makes bindReply
        // show the selected background and the clickable overlay.
        val pos = bindingAdapterPosition
        outer.selectedPosition = pos
        outer.refreshItem(pos)

        // With no bottom sheet, the row is still selected and true is returned, so the long press
        // counts as handled.
        val sheetHolder = outer.bottomSheetHolder ?: return true
        val sheet = sheetHolder.sheet
        val bottom = sheet.binding!!

        // Delete is hidden only when the viewer owns neither the feed nor the reply, so a feed
        // owner can delete any reply and an author can delete their own.
        bottom.buttonDelete.visibility = if (
            sheet.userId != sheet.feedOwnerId && item.profile.id != sheet.userId
        ) View.GONE else View.VISIBLE

        // Report is offered only on replies written by someone other than the viewer.
        bottom.buttonReport.visibility = if (item.profile.id != sheet.userId) View.VISIBLE else View.GONE

        com.bumptech.glide.ViewHelpers.show(bottom.layoutActions)

        // The reply input is disabled while the action bar is shown.
        bottom.inputReply.isEnabled = false
        return true
    }
}
