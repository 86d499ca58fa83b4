/*
 * Handles a tap by action code. Code 0 logs an analytics event and then opens the inquiry-writing
 * screen through the fragment's launcher. Any other code finishes the host activity.
 */
package app.qna.ui

import android.content.Intent
import android.view.View
import analytics.AnalyticsRequest
import io.ixteto.ui.fragments.setting.help.qna.QnaFragment
import io.ixteto.ui.v2.settings.qna.write.SettingQANWriteActivity
import lz.f0_2

class QnaFragmentClickHandler(qnaFragment: QnaFragment, int: Int) :
    Function1<View, Unit> {

    private val actionType: Int = int
    private val fragment: QnaFragment = qnaFragment

    override fun invoke(p1: View) {
        when (actionType) {
            0 -> {
                f0_2.trackEvent(AnalyticsRequest(fragment.trackingContext().source(), 22))
                fragment.writeQnaLauncher.launch(Intent(fragment.requireActivity(), SettingQANWriteActivity::class.java))
            }
            else -> fragment.requireActivity().finish()
        }
    }
}
