package app.search.pick

import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment

internal suspend fun AutoSizeTextJob(textSize: Float, fragment: SearchPick1stFragment) {
    // Zero or negative sizes are ignored and the texts keep their current size.
    if (textSize > 0f) {
        // Truncates toward zero, so 13.7 becomes a limit of 13.
        val n = textSize.toInt()
        val visible = fragment.binding!!.recyclerView
        // Failures are swallowed, such as a view holder not yet laid out (a null cast throws). The
        // binding is read above: this runs only while the fragment is resumed.
        runCatching {
            val adapters = fragment.concatAdapter.value.adapters
            val adapter = fragment.candidateAdapter2.value
            val index = adapters.indexOf(adapter)
            val section = visible.findViewHolderForAdapterPosition(index) as search.pick.VoteViewHolder
            val b = section.binding
            val needResize = b.detailValue
            val detailvalue = b.detailValue
            val textSizeFloat = detailvalue.textSize
            // Shrink each text so that none is larger than the emitted size.
            val limit = n.toFloat()
            // Only shrinks; a text already at or below the limit keeps its size.
            if (textSizeFloat > limit) {
                needResize.setUniformTextSize(n)
            }
            val detailfooter = b.detailFooter
            val footerSize = detailfooter.textSize
            if (footerSize > limit) {
                detailfooter.setUniformTextSize(n)
            }
            val detailtitle = b.detailTitle
            val titleSize = detailtitle.textSize
            if (titleSize > limit) {
                detailtitle.setUniformTextSize(n)
            }
        }
    }
}
