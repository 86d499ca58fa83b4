/*
 * Places a last-login bubble next to the login button that matches a stored method name.
 * setLoginMethod stores the value in sourceText, raises bit 0x1, notifies observers and requests a
 * rebind; invalidateAll raises bit 0x2 instead. When either bit is set and loginMethod is not
 * blank, executeBindings looks up the matching button id, re-anchors the bubble's constraints to
 * it, shows it and sets its text. Any exception on that path hides the bubble, and a blank name
 * leaves the bubble as it was.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.ViewHelpers
import com.facebook.login.widget.LoginButton
import io.ixteto.th.BR
import io.ixteto.th.R
import io.ixteto.ui.customview.BubbleBGTextView

/**
 * Slot numbers follow sViewsWithIds: 13 is btnLoginFacebook, 21 to 23 are the Facebook, KaKao and
 * LINE groups, 2 is ivClose, 27 is tvVersion, and 15, 12, 8, 10, 17 and 6 are the Apple, Facebook,
 * Google, KaKao, LINE and phone login views; 1 is the tagged bubble.
 */
class LoginOptionsBinding private constructor(root: View,
    bindings: Array<Any?>
) : BaseLoginOptionsBinding(
    null,
    root,
    bindings[13] as LoginButton,
    bindings[1] as BubbleBGTextView,
    bindings[21] as Group,
    bindings[22] as Group,
    bindings[23] as Group,
    bindings[2] as AppCompatImageView,
    bindings[15] as TextView,
    bindings[12] as TextView,
    bindings[8] as TextView,
    bindings[10] as TextView,
    bindings[17] as TextView,
    bindings[6] as TextView,
    bindings[27] as TextView
) {
    var mDirtyFlags: Long = -1

    constructor(root: View) : this(root, bind(root))

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val loginMethod = this@LoginOptionsBinding.loginMethod
        // Mask 0x3 runs this block for a new method (0x1) or a full invalidation (0x2).
        if (dirtyFlags and 0x3L != 0L) {
            val bubbleTextView = this@LoginOptionsBinding.bubbleView
            if (!loginMethod.isBlank()) {
                try {
                    var loginMethodTextView: Int
                    when (loginMethod) {
                        "phone" -> loginMethodTextView = R.id.tvLoginPhone
                        "facebook" -> loginMethodTextView = R.id.tvLoginFacebook
                        "google" -> loginMethodTextView = R.id.tvLoginGoogle
                        "kakao" -> loginMethodTextView = R.id.tvLoginKaKao
                        "line" -> loginMethodTextView = R.id.tvLoginLINE
                        "apple" -> loginMethodTextView = R.id.tvLoginApple
                        else -> {
                            // Any other name gives 0, which is the value ConstraintLayout uses for
                            // PARENT_ID, so the bubble is then pinned to the parent's top and end
                            // rather than to a button.
                            loginMethodTextView = 0
                        }
                    }
                    // This cast throws if the bubble is not inside a ConstraintLayout, and the
                    // catch below then hides the bubble.
                    val params: ConstraintLayout.LayoutParams =
                        bubbleTextView.getLayoutParams() as ConstraintLayout.LayoutParams
                    // Example: "google" places the bubble's bottom on the top of tvLoginGoogle and
                    // aligns their end edges.
                    params.bottomToTop = loginMethodTextView
                    params.endToEnd = loginMethodTextView
                    ViewHelpers.show(bubbleTextView)
                    // The modified params are set back so that the new constraints apply, and
                    // requestLayout below asks for another layout pass.
                    bubbleTextView.setLayoutParams(params)
                    bubbleTextView.setText(bubbleTextView.getContext()
                        .getString(R.string.login_last_login_bubble))
                    bubbleTextView.requestLayout()
                } catch (e: Exception) {
                    ViewHelpers.gone(bubbleTextView)
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 is in mask 0x3, so the next executeBindings reapplies the bubble from the
            // current loginMethod.
            mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ivClose, 2)
            sViewsWithIds.put(R.id.ivLogo, 3)
            sViewsWithIds.put(R.id.tvMessage, 4)
            sViewsWithIds.put(R.id.glHCenter, 5)
            sViewsWithIds.put(R.id.tvLoginPhone, 6)
            sViewsWithIds.put(R.id.tvLoginPhoneText, 7)
            sViewsWithIds.put(R.id.tvLoginGoogle, 8)
            sViewsWithIds.put(R.id.tvLoginGoogleText, 9)
            sViewsWithIds.put(R.id.tvLoginKaKao, 10)
            sViewsWithIds.put(R.id.tvLoginKaKaoText, 11)
            sViewsWithIds.put(R.id.tvLoginFacebook, 12)
            sViewsWithIds.put(R.id.btnLoginFacebook, 13)
            sViewsWithIds.put(R.id.tvLoginFacebookText, 14)
            sViewsWithIds.put(R.id.tvLoginApple, 15)
            sViewsWithIds.put(R.id.tvLoginAppleText, 16)
            sViewsWithIds.put(R.id.tvLoginLINE, 17)
            sViewsWithIds.put(R.id.tvLoginLINEText, 18)
            sViewsWithIds.put(R.id.groupGoogle, 19)
            sViewsWithIds.put(R.id.groupApple, 20)
            sViewsWithIds.put(R.id.groupFacebook, 21)
            sViewsWithIds.put(R.id.groupKaKao, 22)
            sViewsWithIds.put(R.id.groupLINE, 23)
            sViewsWithIds.put(R.id.groupPhone, 24)
            sViewsWithIds.put(R.id.flowLoginButton, 25)
            sViewsWithIds.put(R.id.flowLoginButtonText, 26)
            sViewsWithIds.put(R.id.tvVersion, 27)
        }

        private fun bind(root: View): Array<Any?> {
            // 28 slots cover indices 0 to 27, the highest being tvVersion.
            return ViewDataBinding.mapBindings(null, root, 28, null, sViewsWithIds)
        }
    }

    init {
        bubbleView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setLoginMethod(loginMethod: String?) {
        sourceText = loginMethod
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.loginMethod)
        super.requestRebind()
    }

    /**
     * Returns false for any id other than BR.loginMethod so the caller can tell the variable was
     * not handled; a non-String value fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.loginMethod == variableId) {
            setLoginMethod(variable as String?)
        } else {
            return false
        }
        return true
    }
}
