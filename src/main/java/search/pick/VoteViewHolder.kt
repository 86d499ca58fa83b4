/*
 * Fills a vote summary row from a VoteItem. The holder hooks text-size callbacks into the fragment
 * once, and each bind sets the visibility flags, the remaining time and, when vote info exists,
 * the title and a total.
 */
package search.pick

import androidx.recyclerview.widget.RecyclerView
import app.binding.FeeDetailBinding
import java.text.DecimalFormat

class VoteViewHolder(
        private val adapter: CandidateAdapter2,
        val binding: FeeDetailBinding
) : RecyclerView.ViewHolder(binding.getRoot()) {

    init {
        binding.tvStatus.setTextSizeCallback(TextSizeCallback(adapter.callback, 0))
        binding.tvTime.setTextSizeCallback(TextSizeCallback(adapter.callback, 1))
        binding.tvCount.setTextSizeCallback(TextSizeCallback(adapter.callback, 2))
    }

    fun bind(item: VoteItem) {
        val remainingTime = item.remainingTime
        // The second flag is shown only when no remaining time is given.
        binding.setShowFlagTwo(remainingTime == null)

        binding.setShowFirst(item.voteInfo == null)
        binding.setShowSecond(item.voteInfo == null)
        // With no time given, the text falls back to "00:00:00".
        binding.setValueTwo(remainingTime ?: "00:00:00")

        val voteInfo = item.voteInfo
        if (voteInfo != null) {
            binding.setTitle("${voteInfo.fee}P")
            val countFormat = adapter.countFormat.value as DecimalFormat
            // The total is fee times vote count; fee 100 with 1234 votes gives 123400, shown as
            // "123,400", with title "100P".
            val price = voteInfo.fee * voteInfo.voteCount
            binding.setValueOne(countFormat.format(price).toString())
        }
    }
}
