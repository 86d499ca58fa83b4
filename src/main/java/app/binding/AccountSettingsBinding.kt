/*
 * Binds the account settings screen's views to one authMethod string. The companion maps view ids
 * to slots in the array filled by mapBindings, and the primary constructor passes selected slots
 * to the base class. init clears tags, registers the binding on the root and forces a first full
 * pass. setAuthMethod stores the value, sets bit 1 and requests a rebind. executeBindings
 * snapshots and clears the flags under the same lock, and when bit 1 or bit 2 is set it writes a
 * provider label and a left-hand icon onto one text view.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.ViewHelpers

import io.ixteto.th.BR
import io.ixteto.th.R
import androidx.core.content.res.ResourcesCompat

class AccountSettingsBinding private constructor(rootView: View, root: Array<Any?>) :
    AccountSettingsBaseBinding(null, rootView,
        root[3] as AppCompatImageView,
        root[5] as Button,
        root[8] as TextView,
        root[10] as TextView,
        root[9] as TextView,
        root[14] as TextView,
        root[1] as TextView,
        root[4] as TextView,
        root[7] as TextView,
        root[11] as TextView,
        root[13] as TextView)
{
    companion object {
        @JvmField
        val viewIdIndex = SparseIntArray().apply {
            put(R.id.toolBar, 2)
            put(R.id.btnBack, 3)
            put(R.id.tvNickName, 4)
            put(R.id.btn_myWallet, 5)
            put(R.id.divider, 6)
            put(R.id.tvNotification, 7)
            put(R.id.tvAccount, 8)
            put(R.id.tvLevel, 9)
            put(R.id.tvHelp, 10)
            put(R.id.tvShare, 11)
            put(R.id.tvVersion, 12)
            put(R.id.tvVersionValue, 13)
            put(R.id.tvLogOut, 14)
        }

        private fun mapBindings(view: View): Array<Any?> {
            // Sizes the array at 15, so slots 0 to 14 exist; adding a view means raising this
            // count together with its entry in viewIdIndex.
            return ViewDataBinding.mapBindings(
                null, view,
                15,
                null,
                viewIdIndex
            )
        }
    }

    /**
     * Bit 1 marks a new authMethod and bit 2 a full invalidation; executeBindings tests both with
     * mask 3.
     */
    var dirtyFlags: Long

    /**
     * Both aliases are getters over inherited members, so every read sees the current base-class
     * value.
     */
    private val providerText get() = infoLabelFive
    private val providerId get() = mNameText

    constructor(rootView: View) : this(rootView, mapBindings(rootView))

    init {
        // invalidateAll at the end of init overwrites this with 2, so the first executeBindings
        // sees only the full-invalidation bit.
        this.dirtyFlags = -1L // 初期値を-1に設定

        (root[0] as ConstraintLayout).tag = null
        providerText.tag = null
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get the binding back.
        rootView.setTag(
            R.id.dataBinding,
            this
        )
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setAuthMethod call during
            // binding sets a fresh bit for the next pass rather than being wiped.
            dirtyFlags = this.dirtyFlags.also { this.dirtyFlags = 0L }
        }
        // データの取得
        val providerId: String? = this.providerId

        // UI更新処理
        if (dirtyFlags and 3L != 0L)  {
            // Mask 3 is non-zero after setAuthMethod (1) or invalidateAll (2); for example, flags
            // 2 from init gives 2 and 3 = 2, so the first pass always sets the label.
            val textView = providerText
            val resources = textView.resources
            // A null, empty or whitespace-only value is passed to ViewHelpers.gone, and the when
            // below still runs and falls to the else branch.
            if (providerId.isNullOrBlank()) {
                ViewHelpers.gone(textView)
            }
            val drawable: Drawable?
            when (providerId) {
                "google" -> {
                    // Each recognised provider string picks a matching label and icon; matching is
                    // exact and case-sensitive, so "Google" falls to the else branch.
                    textView.text = textView.context.getString(R.string.account_google)
                    drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_google_round, null)
                }
                "facebook" -> {
                    textView.text = textView.context.getString(R.string.account_facebook)
                    drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_facebook, null)
                }
                "line" -> {
                    textView.text = textView.context.getString(R.string.account_line)
                    drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_line_round, null)
                }
                "kakao" -> {
                    textView.text = textView.context.getString(R.string.account_kakao)
                    drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_kakao_round, null)
                }
                "apple" -> {
                    textView.text = textView.context.getString(R.string.account_apple)
                    drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_apple_round, null)
                }
                "phone" -> {
                    textView.text = textView.context.getString(R.string.account_phone)
                    drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_phone_round, null)
                }
                else -> {
                    // Any other value, including null, gets the same phone label and icon as
                    // "phone".
                    textView.text = textView.context.getString(R.string.account_phone)
                    drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_phone_round, null)
                }
            }
            // Places the chosen icon on the left edge at its intrinsic size; a null from
            // getDrawable leaves that slot empty.
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets rather than ORs the flags, so a pending bit 1 is replaced, but mask 3 in
            // executeBindings still covers it.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(i: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never leads to a rebind.
        return false
    }

    override fun setAuthMethod(authMethod: String?) {
        mNameText = authMethod
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(BR.authMethod)
        requestRebind()
    }

    /**
     * Handles only BR.authMethod, and for it the variable must be a String or null or the cast
     * throws; any other id returns false so the caller knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.authMethod == variableId) {
            setAuthMethod(variable as String?)
        } else {
            return false
        }
        return true
    }
}
