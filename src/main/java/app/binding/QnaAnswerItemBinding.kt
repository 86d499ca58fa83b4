/*
 * Binds a Q&A list row to an item holding a QnA model and to a cookie string used when requesting
 * the question image. Setting the item marks bit 0x1, setting the cookie marks 0x2 and
 * invalidateAll sets 0x4. executeBindings redraws visibility, rotation and texts only for an item
 * change or a full refresh (mask 0x5). It reruns the Glide load for any of the three bits, so a
 * new cookie alone refetches the image with the new header.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import io.ixteto.core.data.model.QnA
import common.QnaItem
import io.ixteto.th.BR
import io.ixteto.th.R

class QnaAnswerItemBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : QnaBindingBase(
    null,
    root,
    bindings[4] as ImageView,
    bindings[7] as ImageView,
    bindings[8] as ConstraintLayout,
    bindings[5] as ConstraintLayout,
    bindings[9] as ConstraintLayout,
    bindings[3] as TextView,
    bindings[2] as TextView,
    bindings[6] as TextView,
    bindings[1] as TextView,
    bindings[11] as TextView
) {

    /**
     * Maps twelve views; sViewsWithIds supplies indexes 9 to 11 for the question layout, the
     * answer label and the content text.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.layout_question, 9)
            put(R.id.text_answer_ixteto, 10)
            put(R.id.tvContent, 11)
        }
    }

    var mDirtyFlags: Long = -1L

    private val arrowImage get() = iconStart
    private val questionImage get() = iconEnd
    private val answerLayout get() = rowFirst
    private val detailLayout get() = rowSecond
    private val dateText get() = valueOne
    private val questionText get() = valueTwo
    private val contentText get() = valueThree
    private val statusText get() = valueFour
    /**
     * cookie delegates to the base title property, so setTitle and setCookie store the same value;
     * the JVM setter name storeCookie keeps the property setter from clashing with the overridden
     * setCookie(String).
     */
    @set:JvmName("storeCookie") private var cookie by this::title

    override fun setTitle(title: String?) = setCookie(title)

    override fun setItem(item: QnaItem?) {
        this.viewModel = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.item)
        requestRebind()
    }

    /**
     * Only the item and cookie ids are accepted; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.item == variableId) {
            setItem(variable as QnaItem?)
        } else if (BR.cookie == variableId) {
            setCookie(variable as String?)
        } else {
            return false
        }
        return true
    }

    init {
        val textAnswerIxteto = bindings[10] as TextView
        arrowImage.tag = null
        questionImage.tag = null
        answerLayout.tag = null
        detailLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        dateText.tag = null
        questionText.tag = null
        contentText.tag = null
        statusText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // A full refresh sets 0x4 alone and drops pending bits; 0x4 falls inside both the 0x5
            // and the 0x7 masks.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setCookie(cookie: String?) {
        this.cookie = cookie
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(28)
        requestRebind()
    }

    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            // Taking and clearing the flags under the lock means a setter called during this pass
            // schedules another pass instead of being cleared.
            mDirtyFlags = 0L
        }

        val qnaItem = item
        val cookieValue = cookie

        // These defaults stay null or 0 when only the cookie changed; they are never written to
        // views in that case, because the view block needs 0x5.
        var imageUrl: String? = null
        var content: String? = null
        var registerDateTime: String? = null
        var status: String? = null
        var arrowRotation = 0
        var imageVisibility = 0
        var answerVisibility = 0
        var detailVisibility = 0

        if (flags and 0x7L != 0L) {
            val qna: QnA? = qnaItem?.qna
            imageUrl = qna?.imageUrl
            if (flags and 0x5L != 0L) {
                val imageMissing = imageUrl == null
                // A null image URL hides the question image with GONE; for example imageUrl
                // "a.jpg" gives VISIBLE.
                flags = flags or if (imageMissing) 0x10L else 0x8L
                imageVisibility = if (imageMissing) View.GONE else View.VISIBLE

                val adminAnswer = qna?.adminAnswer
                registerDateTime = qna?.registerDateTime
                content = qna?.content
                val unanswered = adminAnswer.isNullOrEmpty()
                // An unanswered item (adminAnswer empty: the model reads a null answer as "") hides
                // the answer layout and shows the proceeding label. For example, an empty answer
                // gives GONE plus the proceeding string.
                flags = flags or if (unanswered) 0x500L else 0x280L
                answerVisibility = if (unanswered) View.GONE else View.VISIBLE
                status = if (unanswered) {
                    statusText.resources.getString(R.string.proceeding_title)
                } else {
                    statusText.resources.getString(R.string.answered)
                }

                val expanded = qnaItem?.isExpand ?: false
                // Expanded items turn the arrow 180 degrees and show the detail layout; collapsed
                // items reset the rotation to 0 and use GONE. A null item counts as collapsed.
                flags = flags or if (expanded) 0x1040L else 0x820L
                arrowRotation = if (expanded) 180 else 0
                detailVisibility = if (expanded) View.VISIBLE else View.GONE
            }
        }

        if (flags and 0x5L != 0L) {
            // Rotation is only applied on API 11 and above
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                arrowImage.rotation = arrowRotation.toFloat()
            }
            questionImage.visibility = imageVisibility
            answerLayout.visibility = answerVisibility
            detailLayout.visibility = detailVisibility
            TextViewBindingAdapter.setText(dateText, registerDateTime)
            TextViewBindingAdapter.setText(questionText, content)
            // The question text and the content text both receive qna.content.
            TextViewBindingAdapter.setText(contentText, content)
            TextViewBindingAdapter.setText(statusText, status)
        }

        if (flags and 0x7L != 0L) {
            val imageView = questionImage
            // A null or empty URL skips the request. Otherwise the image is loaded with a Cookie
            // header carrying cookieValue, centre-cropped and given rounded corners with a
            // 30-pixel radius.
            if (!imageUrl.isNullOrEmpty()) {
                val glideUrl = GlideUrl(imageUrl, Headers { mapOf("Cookie" to cookieValue) })
                val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(30))
                Glide.with(imageView.context).load(glideUrl).apply(options).into(imageView)
            }
        }
    }

    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean = false
}
