/*
 * Binds a profile editing screen with ten String setters. Each setter stores its value, sets its
 * own dirty bit under the lock and requests a rebind, and executeBindings copies only the changed
 * values into their text views. Status, nickname and email are written straight into base
 * properties and read back through getters; the other values use delegated properties. A title
 * value also chooses a badge drawable and a formatted level caption. Bit 1024 marks a full
 * refresh, set from init through invalidateAll, and it also writes three fixed link labels.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import io.ixteto.th.R
import io.ixteto.ui.customview.CustomShapeableImageView
import style.TextStyle
import styling.StyledText
import io.ixteto.th.BR
import com.bumptech.glide.Glide
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Slots 1 to 14 come from binding tags and slots 15 to 29 from the id map in the companion; each
 * cast depends on that slot holding the expected view type.
 */
class ProfileEditBindingImpl private constructor(root: View, bindings: Array<out Any?>) :
    ProfileInfoBinding(null, root,
        bindings[18] as CustomShapeableImageView,
        bindings[2] as AppCompatImageView,
        bindings[17] as LinearLayoutCompat,
        bindings[29] as LinearLayoutCompat,
        bindings[28] as LinearLayoutCompat,
        bindings[23] as LinearLayoutCompat,
        bindings[24] as LinearLayoutCompat,
        bindings[25] as LinearLayoutCompat,
        bindings[26] as LinearLayoutCompat,
        bindings[21] as LinearLayoutCompat,
        bindings[22] as LinearLayoutCompat,
        bindings[27] as LinearLayoutCompat,
        bindings[15] as AppCompatTextView,
        bindings[1] as AppCompatTextView,
        bindings[16] as AppCompatTextView,
        bindings[20] as View) {

    /**
     * mapBindings fills 30 slots in total.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 30, null, sViewIdToIndex))

    /**
     * Bits: 1 caption, 2 status, 4 nickname, 8 subtitle, 16 summary, 32 email, 64 description, 128
     * footer, 256 title, 512 name, 1024 full refresh.
     */
    var mDirtyFlags = -1L

    private var mName by this::name
    private var mDescription by this::description
    private var mSummary by this::summary
    private var mFooter by this::footer
    private var mCaption by this::caption
    private var mSubtitle by this::subtitle
    private var mTitle by this::title
    /**
     * These read the base properties that setStatus, setNickname and setEmail write directly, so
     * they hold no state of their own.
     */
    private val mGender get() = status
    private val mUserName get() = note
    private val mLink1 get() = detail

    override fun setNickname(nickname: String?) {
        this.note = nickname
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        notifyPropertyChanged(BR.nickname)
        super.requestRebind()
    }

    override fun setEmail(email: String?) {
        this.detail = email
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32
        }
        notifyPropertyChanged(BR.email)
        super.requestRebind()
    }

    override fun setStatus(status: String?) {
        this.status = status
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        notifyPropertyChanged(BR.status)
        super.requestRebind()
    }

    /**
     * Routes each variable id to its setter and returns false for unknown ids. BR.title187 goes to
     * setSummary and BR.title35 to setTitle.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.name == variableId) {
            setName(variable as String?)
        } else if (BR.description170 == variableId) {
            setDescription(variable as String?)
        } else if (BR.title187 == variableId) {
            setSummary(variable as String?)
        } else if (BR.footer == variableId) {
            setFooter(variable as String?)
        } else if (BR.subtitle10 == variableId) {
            setSubtitle(variable as String?)
        } else if (BR.title35 == variableId) {
            setTitle(variable as String?)
        } else if (BR.caption86 == variableId) {
            setCaption(variable as String?)
        } else if (BR.nickname == variableId) {
            setNickname(variable as String?)
        } else if (BR.email == variableId) {
            setEmail(variable as String?)
        } else if (BR.status == variableId) {
            setStatus(variable as String?)
        } else {
            return false
        }
        return true
    }

    /**
     * Text views from slots 3 to 14; each is assigned in init before invalidateAll requests the
     * first pass.
     */
    val mLink3View: AppCompatTextView
    val mNickNameView: AppCompatTextView
    val mIntroduceView: AppCompatTextView
    val mLinkOneView: AppCompatTextView
    val mLinkTwoView: AppCompatTextView
    val mNameView: AppCompatTextView
    val mPhoneView: AppCompatTextView
    val mGenderView: AppCompatTextView
    val mBirthDayView: AppCompatTextView
    val mLinkView: AppCompatTextView
    val mLinkView2: AppCompatTextView
    val mLinkView3: AppCompatTextView

    /**
     * Clears the binding tags on views found by mapBindings, tags the root with this binding, then
     * forces a full first pass.
     */
    init {
        this.badgeView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mLink3View = bindings[10] as AppCompatTextView
        mLink3View.setTag(null)
        mNickNameView = bindings[11] as AppCompatTextView
        mNickNameView.setTag(null)
        mIntroduceView = bindings[12] as AppCompatTextView
        mIntroduceView.setTag(null)
        mLinkOneView = bindings[13] as AppCompatTextView
        mLinkOneView.setTag(null)
        mLinkTwoView = bindings[14] as AppCompatTextView
        mLinkTwoView.setTag(null)
        mNameView = bindings[3] as AppCompatTextView
        mNameView.setTag(null)
        mPhoneView = bindings[4] as AppCompatTextView
        mPhoneView.setTag(null)
        mGenderView = bindings[5] as AppCompatTextView
        mGenderView.setTag(null)
        mBirthDayView = bindings[6] as AppCompatTextView
        mBirthDayView.setTag(null)
        mLinkView = bindings[7] as AppCompatTextView
        mLinkView.setTag(null)
        mLinkView2 = bindings[8] as AppCompatTextView
        mLinkView2.setTag(null)
        mLinkView3 = bindings[9] as AppCompatTextView
        mLinkView3.setTag(null)
        this.subtitleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setName(name: String?) {
        this.mName = name
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 512
        }
        notifyPropertyChanged(169)
        super.requestRebind()
    }

    override fun setDescription(description: String?) {
        this.mDescription = description
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 64
        }
        notifyPropertyChanged(170)
        super.requestRebind()
    }

    override fun setSummary(summary: String?) {
        this.mSummary = summary
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16
        }
        notifyPropertyChanged(187)
        super.requestRebind()
    }

    override fun setFooter(footer: String?) {
        this.mFooter = footer
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 128
        }
        notifyPropertyChanged(194)
        super.requestRebind()
    }

    /**
     * Each mask is one setter bit plus 1024. For example, flags 64 gives 1088 and 64 = 64, so only
     * mNickNameView receives the description.
     */
    public override fun executeBindings() {
        val j: Long

        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        val caption = this.mCaption
        val gender = this.mGender
        val userName = this.mUserName
        val subtitle = this.mSubtitle
        val summary = this.mSummary
        val link1 = this.mLink1
        val description = this.mDescription
        val footer = this.mFooter
        val title = this.mTitle
        val name = this.mName

        // Value to view, by mask: caption to mGenderView, status to mLinkOneView, nickname to
        // mNameView, subtitle to mLinkTwoView, summary to mPhoneView. Email goes to mLinkView,
        // description to mNickNameView, footer to mIntroduceView and name to mLinkView3.
        val taglineLevel = j and 1025
        val status_job = j and 1026
        val nickName_job = j and 1028
        val level_job = j and 1032
        val bio_job = j and 1040
        val link_job = j and 1056
        val description_job = j and 1088
        val footer_job = j and 1152
        val taglineLevel_job = j and 1536

        // The title holds the account level; it drives the badge icon and the level caption.
        if ((j and 1280) != 0L) {
            val view = this.badgeView
            // A null title hides the badge and leaves subtitleView's current text untouched.
            if (title == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                // Each of the four known titles has its own drawable resource; any other non-null
                // title gets the else resource.
                val badgeRes = when (title) {
                    "OFFICIAL" -> 2131231196
                    "LEVEL_2" -> 2131231463
                    "LEVEL_3" -> 2131231464
                    "CREATOR" -> 2131231195
                    else -> 2131231462
                }

                val requestManager = Glide.with(view.context)
                val requestBuilder = requestManager.`as`(Drawable::class.java)
                // Glide loads the chosen resource into the badge view, replacing its previous
                // image.
                requestBuilder.load(badgeRes).into(view)
            }
            if (title != null) {
                // Example: "LEVEL_3" yields R.string.level_3, which is passed as the format
                // argument of account_level_information. An unrecognised title yields level_1
                // instead.
                val levelName = when (title) {
                    "OFFICIAL" -> this.subtitleView.context.getString(R.string.level_cte_official)
                    "LEVEL_2" -> this.subtitleView.context.getString(R.string.level_2)
                    "LEVEL_3" -> this.subtitleView.context.getString(R.string.level_3)
                    "CREATOR" -> this.subtitleView.context.getString(R.string.level_cte_creator)
                    else -> this.subtitleView.context.getString(R.string.level_1)
                }

                val context = this.subtitleView.context
                val levelInfo =
                    this.subtitleView.context.getString(R.string.account_level_information, levelName)
                // The formatted string goes through StyledText.build with a default TextStyle
                // before it is set on subtitleView.
                this.subtitleView.text = StyledText.build(context, levelInfo, TextStyle())
            }
        }
        // Only a full refresh writes these labels, each the link string followed by a number, so
        // no setter rewrites them.
        if ((j and 1024) != 0L) {
            TextViewBindingAdapter.setText(mLink3View, mLink3View.resources.getString(R.string.link) + " 3")
            TextViewBindingAdapter.setText(mBirthDayView, mBirthDayView.resources.getString(R.string.link) + " 1")
            TextViewBindingAdapter.setText(mLinkView2, mLinkView2.resources.getString(R.string.link) + " 2")
        }
        if (description_job != 0L) {
            TextViewBindingAdapter.setText(mNickNameView, description)
        }
        if (footer_job != 0L) {
            TextViewBindingAdapter.setText(mIntroduceView, footer)
        }
        if (status_job != 0L) {
            TextViewBindingAdapter.setText(mLinkOneView, gender)
        }
        if (level_job != 0L) {
            TextViewBindingAdapter.setText(mLinkTwoView, subtitle)
        }
        if (nickName_job != 0L) {
            TextViewBindingAdapter.setText(mNameView, userName)
        }
        if (bio_job != 0L) {
            TextViewBindingAdapter.setText(mPhoneView, summary)
        }
        if (taglineLevel != 0L) {
            TextViewBindingAdapter.setText(mGenderView, caption)
        }
        if (link_job != 0L) {
            TextViewBindingAdapter.setText(mLinkView, link1)
        }
        if (taglineLevel_job != 0L) {
            TextViewBindingAdapter.setText(mLinkView3, name)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Pending bits are replaced by 1024, which every mask in executeBindings includes.
            this.mDirtyFlags = 1024
        }
        requestRebind()
    }

    public override fun onFieldChange(flag: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setSubtitle(subtitle: String?) {
        this.mSubtitle = subtitle
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 256
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun setCaption(caption: String?) {
        this.mCaption = caption
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        notifyPropertyChanged(86)
        super.requestRebind()
    }

    companion object {

        @JvmField
        val sViewIdToIndex = SparseIntArray()
        init {
            // Places views that are found by layout id into slots 15 to 29; the constructor's
            // casts depend on these slot numbers.
            sViewIdToIndex.put(R.id.tvCancel, 15)
            sViewIdToIndex.put(R.id.tvSave, 16)
            sViewIdToIndex.put(R.id.llAvatar, 17)
            sViewIdToIndex.put(R.id.imgAvatar, 18)
            sViewIdToIndex.put(R.id.clCreator, 19)
            sViewIdToIndex.put(R.id.vCreator, 20)
            sViewIdToIndex.put(R.id.llName, 21)
            sViewIdToIndex.put(R.id.llNickName, 22)
            sViewIdToIndex.put(R.id.llIntroduce, 23)
            sViewIdToIndex.put(R.id.llLink1, 24)
            sViewIdToIndex.put(R.id.llLink2, 25)
            sViewIdToIndex.put(R.id.llLink3, 26)
            sViewIdToIndex.put(R.id.llPhone, 27)
            sViewIdToIndex.put(R.id.llGender, 28)
            sViewIdToIndex.put(R.id.llBirthDay, 29)
        }
    }
}
