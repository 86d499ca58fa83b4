/*
 * Warns that a video breaks the community guidelines, showing its thumbnail and two texts whose
 * links respond to taps. The video comes from the "FeedEntity" extra, and the screen closes at
 * once without it; back and OK both just close it. A tap on the description opens a web page
 * through openWebViewScreen, and a tap on the Q&A text opens the question-writing screen with this
 * screen's intent data.
 */
package io.ixteto.ui.v2.violation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.actions.AuthHost
import app.binding.WarningDialogBinding
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import io.ixteto.ui.v2.settings.qna.write.SettingQANWriteActivity
import listeners.BindableHolder
import android.text.method.LinkMovementMethod
import textutil.toPrimaryHashtag

class ViolationActivity : AuthHost(), BindableHolder {

    /** The video the warning is about, handed back to the caller when the user goes on. */
    val feedEntityLazy: Lazy<FeedEntity?> = lazy { intent.getParcelableExtra<FeedEntity>("FeedEntity") }

    /**
     * Delegates to feedEntityLazy, so the extra is read from the intent once and both properties
     * see the same value.
     */
    private val feedEntity: FeedEntity? by feedEntityLazy

    override fun getLayoutId(): Int {
        return R.layout.activity_sensitive_content_warning
    }

    override fun initViews() {
        with(binding as WarningDialogBinding) {
            btnBack.setOnSingleClickListener { finish() }
            btnOk.setOnSingleClickListener { finish() }
        }
    }

    override fun onClick(view: View) {
        // Views other than the two texts are ignored.
        when (view.id) {
            R.id.tvDescription -> openWebViewScreen()
            R.id.tvQNA -> openQna()
        }
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        binding as WarningDialogBinding
        // Without a video the thumbnail URL is null; initData then closes the screen.
        binding.imageUrl = feedEntity?.smallThumbnailUrl
        binding.setPrimaryText(getString(R.string.guidelines_violation_content)
            .toPrimaryHashtag(getColor(R.color.primary_purple_color), this))
        binding.setSecondaryText(getString(R.string.guidelines_violation_btn_qna)
            .toPrimaryHashtag(getColor(R.color.primary_purple_color), this))
    }

    override fun initData() {
        if (feedEntity == null) {
            finish()
        }
    }

    override fun onTextChanged(text: String) {

    }

    override fun restoreState(savedInstanceState: Bundle?) {
        with(binding as WarningDialogBinding) {
            // LinkMovementMethod lets taps on link spans in these texts reach their handlers.
            tvDescription.movementMethod = LinkMovementMethod()
            tvQNA.movementMethod = LinkMovementMethod()
        }
    }

    override fun openQna() {
        Intent(
            this,
            SettingQANWriteActivity::class.java
        ).apply {
            data = intent.data
            // A negative request code means no result is delivered back to onActivityResult.
            startActivityForResult(this, -1)
        }
    }
}
