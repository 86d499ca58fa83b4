/*
 * Shows one FAQ entry whose body text carries tagged links, and turns taps on those links into
 * actions. bind stores the expandable item and renders the text with a click span that points back
 * at this holder, so a tapped link arrives in onLinkClicked with its id. The subtitle takes the
 * same path with the "official" id. onLinkClicked needs both a bound item and a listener that is a
 * FaqFragment. It then opens the points screen or a confirmation dialog.
 */
package app.ui.listener

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.adapter.holder.ListItem
import app.binding.ApplyOfficialDialogBinding
import app.binding.ItemInfoBinding
import app.creator.FaqFragmentFactoryLambda
import app.faq2.ExpandableFaqItem
import app.faq2.FaqListItem
import app.text.Format
import app.ui.span.StyledSpan
import app.ui.span.ViewClickListener
import app.ui.text.MovementMethod
import com.bumptech.glide.setOnSingleClickListener
import com.bumptech.glide.NavigationHelpers
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import feature.faq.FaqCallback
import feature.faq.FaqViewHolder
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import text.style.ColorSource

class FaqItemViewHolder2(
    override val binding: ItemInfoBinding,
    private val listener: FaqCallback?
) : FaqViewHolder(binding), ViewClickListener {

    private var currentItem: ExpandableFaqItem? = null

    override fun setupListeners() {

        binding.subtitleView.setOnSingleClickListener {
            onLinkClicked("official")
        }

        val movementMethod = MovementMethod()
        binding.tvContent.movementMethod = movementMethod
    }

    override fun bind(item: ListItem) {
        val faq = item as FaqListItem
        if (faq !is ExpandableFaqItem) {
            // A non-expandable item leaves the previous text on screen but clears currentItem, so
            // link taps are ignored until an expandable item is bound.
            currentItem = null
            return
        }
        currentItem = faq
        binding.itemModel = faq

        binding.tvContent.apply {
            val context = binding.root.context
            val content = binding.root.context.getString(faq.content)
            val clickSpan = StyledSpan(isUnderlined = false, clickListener = this@FaqItemViewHolder2)
            // Tags are parsed first, and the result then gets its links coloured purple and wired
            // to the click span.
            val formattedText = Format.parseTags(content)
            text = Format.parseHyperlinks(
                context,
                formattedText, ColorSource(R.color.ixteto_purple),
                clickSpan
            )
            isVisible = faq.isExpanded
        }

    }

    override fun onLinkClicked(id: String?) {
        if (currentItem == null) return
        // Throws ClassCastException if a non-null listener is some other FaqCallback.
        val fragment = (listener ?: return) as FaqFragment
        // A null id becomes empty and, like any unknown id, matches no branch.
        val linkId = id ?: ""

        when (linkId) {
            "creator" -> {
                NavigationHelpers.openPoints(fragment)
            }
            "official" -> {
                val context = fragment.requireContext()
                val onConfirm = FaqFragmentFactoryLambda(fragment, 2)
                val dialogBinding = ApplyOfficialDialogBinding.inflate(LayoutInflater.from(context))
                val lines = context.getString(R.string.official_celeb_popup_content_one).split("\n")

                // Turn the popup text into a numbered list, one entry per line
                val builder = StringBuilder()
                lines.forEachIndexed { index, line ->
                    if (index == 0) {
                        // Example: "A\nB" becomes "1. A\n2. B".
                        builder.append("1. $line")
                    } else {
                        builder.append("\n${index + 1}. $line")
                    }
                }

                val dialog = MaterialAlertDialogBuilder(context, 0)
                    .setView(dialogBinding.root)
                    .setCancelable(false)
                    .create()
                    .apply { window?.setBackgroundDrawable(null) }
                dialogBinding.tvContent.text = builder
                dialogBinding.btnCancel.setOnSingleClickListener {
                    dialog.dismiss()
                }
                dialogBinding.btnConfirm.setOnSingleClickListener {
                    dialog.dismiss()
                    onConfirm()
                }
                dialog.show()
            }
        }
    }

    override fun onClick(view: View) {}
}
