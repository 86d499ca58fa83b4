/*
 * Collects shared helpers for data-binding views: span builders for profile and feed counters,
 * image and level-badge binding adapters, a link-view factory, and small utilities for bundles,
 * seek tables and priority codes. The follower and following setters build their number part
 * through formatCountSpan; the other helpers do not call each other. The @JvmField vars are
 * process-wide mutable state that screens outside this object set and read, and nothing here
 * guards or resets them.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

import app.imageloader.ImageSource

import argcheck.ArgumentChecks
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.util.ParsableByteArray
import capacity.CapacityMath
import com.google.common.base.Preconditions
import compat.ContextColors
import com.google.android.exoplayer2.extractor.FlacStreamMetadata.SeekTable
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import immutable.ArrayItemList
import immutable.ItemList
import support.CoroutineSupport

import com.bumptech.glide.Glide

import image.ImageScaleListener

import io.ixteto.th.R
import io.ixteto.ui.customview.CustomShapeableImageView

import java.util.ArrayList

object ViewBindingAdapters {
    /** The status-bar height the chat screen last got from its insets, for the views that read it. */
    @JvmField
    var priorityCode: Int = 0

    /** Set while a card transition runs; the fragment's postponed enter transition starts once it ends. */
    @JvmField
    var isEnabled: Boolean = false


    @JvmField
    var counter: Int = 0

    @JvmField
    var isReady: Boolean = false

    @JvmField
    var uiState: app.imageloader.UiState? = null

    /** Whether a photo preview is shown, and the image source it shows (cleared when it closes). */
    @JvmField
    var previewShown: Boolean = false

    @JvmField
    var pendingHandler: app.imageloader.ImageSource? = null

    @JvmField
    var isActive: Boolean = false

    @JvmStatic
    fun createLinkView(context: Context, link: String, onLinkClick: (String) -> Unit): TextView {
        // The theme wrapper is how the LinkTextView style reaches the view. The tag and the click
        // callback keep the untrimmed link; only the shown text is trimmed.
        var linkView = TextView(ContextThemeWrapper(context, R.style.LinkTextView), null, 0)
        linkView.tag = link
        linkView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linkView.text = link.trim()

        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(linkView, 0L, { onLinkClick(link) }, 3)

        return linkView
    }

    //region Profile Adapter
    @SuppressLint("SetTextI18n")
    @JvmStatic
    fun setPostsText(view: AppCompatTextView, value: Int?) {
        // Only counts above 1 take the plural label, so null, 0, 1 and negatives all read as one
        // post.
        val counterPostsText = SpannableStringBuilder()
        if (value != null && value > 1) {
            counterPostsText.append(view.context.getString(R.string.posts))
        } else {
            counterPostsText.append(view.context.getString(R.string.one_post))
        }
        counterPostsText.append(" ")
        val postsValue = SpannableStringBuilder()
        // Only an exact 0 gets the muted color; null is colored like a real count.
        val color = view.context.getColor(
            if (value == null || value != 0) R.color.text_color_23 else R.color.text_color_43
        )
        val foregroundColorSpan = ForegroundColorSpan(color)
        // The builder is still empty here, so the color span starts at 0 and covers the whole
        // number.
        val student = postsValue.length

        val number = SpannableStringBuilder()
        val textAppearanceSpan = TextAppearanceSpan(view.context, R.style.TextAppearance_Bold_14)
        val start = number.length
        // Worked values: null or -1 give "-", 42 gives "42", and 1500 gives "999+". The number is
        // bold and colored; the label stays plain.
        number.append(
            when {
                value == null -> "-"
                value < 0 -> "-"
                value >= 1000 -> "999+"
                else -> value.toString()
            }
        )
        number.setSpan(
            textAppearanceSpan,
            start,
            number.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        postsValue.append(SpannedString(number))
        postsValue.setSpan(foregroundColorSpan, student, postsValue.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        counterPostsText.append(SpannedString(postsValue))
        view.text = SpannedString(counterPostsText)
    }

    /**
     * Returns the bold, colored count span that the follower and following setters append after
     * their label. Only a count of exactly 0 is muted; the digits come from
     * CoroutineSupport.formatCount.
     */
    @JvmStatic
    fun formatCountSpan(count: Int, context: Context): SpannedString {
        val followerCountText = SpannableStringBuilder()
        val followerColor = context.getColor(
            if (count == 0) R.color.text_color_43 else R.color.text_color_23
        )
        val followerColorSpan = android.text.style.ForegroundColorSpan(followerColor)
        val followerColorStart = followerCountText.length

        val followerCountValue = SpannableStringBuilder()
        val textAppearanceSpan = TextAppearanceSpan(
            context,
            R.style.TextAppearance_Bold_14
        )
        val followerCountValueStart = followerCountValue.length
        followerCountValue.append(CoroutineSupport.formatCount(count))
        followerCountValue.setSpan(
            textAppearanceSpan,
            followerCountValueStart,
            followerCountValue.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        followerCountText.append(SpannedString(followerCountValue))

        followerCountText.setSpan(
            followerColorSpan, followerColorStart, followerCountText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return SpannedString(followerCountText)
    }

    @JvmStatic
    fun setFollowersText(view: AppCompatTextView, value: Int?) {
        val followingCount = SpannableStringBuilder()

        // Plural only above 1, so 0 and 1 both take the singular label.
        if (value != null && value > 1) {
            followingCount.append(view.context.getString(R.string.followers))
        } else {
            followingCount.append(view.context.getString(R.string.follower))
        }
        followingCount.append(" ")
        // Null and negative values (a blocked profile's -1) show "-", as the post count does.
        followingCount.append(value?.takeIf { it >= 0 }?.let { formatCountSpan(it, view.context) } ?: "-")

        view.text = SpannedString(followingCount)
    }

    @JvmStatic
    fun setFollowingText(view: AppCompatTextView, value: Int?) {
        val followerCount = SpannableStringBuilder()
        // Plural only above 1, matching the follower label.
        if (value != null && value > 1) {
            followerCount.append(view.context.getString(R.string.followings_title))
        } else {
            followerCount.append(view.context.getString(R.string.following_title))
        }
        followerCount.append(" ")
        // Null and negative values (a blocked profile's -1) show "-", as the post count does.
        followerCount.append(value?.takeIf { it >= 0 }?.let { formatCountSpan(it, view.context) } ?: "-")
        view.text = SpannedString(followerCount)
    }
    //endregion

    @JvmStatic
    fun setFeedCountText(view: TextView, count: Int?) {
        // A null count leaves whatever text the view already shows.
        if (count != null) {
            var formatTxt = view.context.getString(R.string.n_feed_title)
                .lowercase()
            // Counts under 100 get a fixed string, and larger ones are bucketed with strict
            // comparisons. For example, 1000 gives "500+", 3000 gives "1000+", 1,000,000 gives
            // "5000+" and 1,100,000 goes through formatCount. Counts from 100 to 500 pass the raw
            // number.
            val countText = if (count < 100) {
                view.context.getString(R.string.hashtag_count_less_than_100)
            } else {
                formatTxt.format(
                    when {
                        count >= 1_100_000 -> CoroutineSupport.formatCount(count)
                        count > 5000 -> "5000+"
                        count > 1000 -> "1000+"
                        count > 500 -> "500+"
                        else -> count
                    }
                )
            }
            view.text = countText
        }
    }

    @BindingAdapter(value = ["url", "drawable", "postKey"])
    @JvmStatic
    fun loadImage(view: CustomShapeableImageView, url: String?, drawable: Drawable?, postKey: String?) {
        // The view is left untouched only when both inputs are null. If only one of them is null,
        // the branch below still runs.
        if (url == null && drawable == null) return
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // A blank url or key shows the fallback drawable alone. If that drawable is null, the
        // image is cleared.
        if (url.isNullOrBlank() || postKey.isNullOrBlank()) {
            view.setImageDrawable(drawable)
        } else {
            // The post key travels as a Cookie header. Glide's GlideUrl keys its cache by the URL
            // string alone, so the header does not change the cache key.
            val imgSource = GlideUrl(url, LazyHeaders.Builder().addHeader("Cookie", postKey).build())
            Glide.with(view.context)
                .load(imgSource)
                .placeholder(drawable)
                .listener(ImageScaleListener(view, 0))
                .into(view)
        }
    }


    /**
     * Every element must be a Bundle, and the factory must return non-null; otherwise the cast or
     * !! throws. Storage starts at 4 slots and grows through expandedCapacity only when full.
     * ItemList gets the real count, so unused trailing slots are ignored.
     */
    @JvmStatic
    fun bundlesToList(factory: Bundleable.Creator<*>, incomingList: ArrayList<*>): ArrayItemList {
        // This checks the constant starting capacity of 4, so it always passes.
        ArgumentChecks.checkNonNegative(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var i = 0
        var count = 0
        while (i < incomingList.size) {
            val bundle = incomingList[i] as Bundle
            val item = factory.fromBundle(bundle)!!
            val needed = count + 1
            if (items.size < needed) {
                items = items.copyOf(CapacityMath.expandedCapacity(items.size, needed))
            }
            items[count] = item
            count++
            i++
        }
        return ItemList.fromArray(count, items)
    }

    @JvmStatic
    fun applyClassLoader(data: Bundle?) {
        // A null bundle is a no-op. Otherwise later parcelable reads from it resolve classes
        // through this object's class loader.
        data?.classLoader = ViewBindingAdapters::class.java.classLoader
    }

    // each entry takes 18 bytes: two longs followed by two skipped bytes
    @JvmStatic
    fun readLongPairs(reader: ParsableByteArray): SeekTable {
        reader.skipBytes(1)
        // A 24-bit block length follows the skipped byte. The end position is saved so the reader
        // can land exactly there.
        val limit = reader.readUnsignedInt24()
        var pos = reader.position.toLong() + limit
        // Capacity is the whole-entry count. A limit of 54 gives 3 entries, and a limit of 60 also
        // gives 3, leaving 6 bytes for the final skip.
        val size = limit / 18
        var keys = LongArray(size)
        var values = LongArray(size)

        for (i in 0 until size) {
            val key = reader.readLong()
            // A key of -1 ends the table early. Both arrays are cut to the i entries already read.
            if (key == -1L) {
                keys = keys.copyOf(i)
                values = values.copyOf(i)
                break
            }
            keys[i] = key
            values[i] = reader.readLong()
            reader.skipBytes(2)
        }
        // Skips to the saved end, whether the loop stopped early or left a remainder. The stream
        // then sits just past the block.
        reader.skipBytes((pos - reader.position).toInt())
        return SeekTable(keys, values)
    }

    //region priority
    @JvmStatic
    public fun checkPriority(priority: Int) {
        // Only these four codes are accepted; any other value throws IllegalArgumentException with
        // the formatted message. This list must match the names in priorityName.
        val isValid = when (priority) {
            100, 102, 104, 105 -> true
            else -> false
        }
        Preconditions.checkArgument(
            isValid,
            "priority %d must be a Priority.PRIORITY_* constant",
            priority,
        )
    }


    @JvmStatic
    public fun priorityName(priority: Int): String {
        // These are the same four codes that checkPriority accepts. Any other value throws
        // IllegalArgumentException without a message.
        when (priority) {
            100 -> return "HIGH_ACCURACY"
            102 -> return "BALANCED_POWER_ACCURACY"
            104 -> return "LOW_POWER"
            105 -> return "PASSIVE"
        }
        throw IllegalArgumentException()
    }
    //endregion

    @BindingAdapter(value = ["level"])
    @JvmStatic
    @SuppressLint("SetTextI18n")
    fun applyLevelStyle(textView: AppCompatTextView, level: Int?) {
        // A null level leaves the view's style, color and text unchanged.
        level ?: return
        // Only levels above 2 are semi-bold, so 0 and negatives get the bold style.
        if (level > 2) {
            textView.setTextAppearance(R.style.TextAppearance_SemiBold_14)
        } else {
            textView.setTextAppearance(R.style.TextAppearance_Bold_14)
        }

        // Levels 1–3 each have their own color, and everything else shares one: level 3 is
        // semi-bold in color 36, while 0 or 7 gets color 39.
        val levelColorRes = when (level) {
            1 -> R.color.text_color_34
            2 -> R.color.text_color_35
            3 -> R.color.text_color_36
            else -> R.color.text_color_39
        }

        textView.setTextColor(ContextColors.getColor(textView.context, levelColorRes))
        textView.text = "$level"
    }

    @JvmStatic
    fun stringsEqual(a: String?, b: String?): Boolean {
        // Kotlin's nullable String equals makes two nulls equal and null against text unequal. The
        // comparison is case-sensitive.
        return a.equals(b)
    }
}
