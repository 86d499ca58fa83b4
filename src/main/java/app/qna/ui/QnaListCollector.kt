/*
 * Collects the view model's qnaItems flow and passes each emission to the collector that r_2
 * builds from the fragment and 7. The call suspends until it is cancelled.
 */
package app.qna.ui

import androidx.databinding.r_2
import io.ixteto.ui.fragments.setting.help.qna.QnaFragment

class QnaListCollector(qnaFragment: QnaFragment) {
    private val fragment: QnaFragment = qnaFragment

    suspend fun collect() {
        this.fragment.viewModel.qnaItems.collect(
            r_2(
                fragment, 7,
            )
        )
    }
}
