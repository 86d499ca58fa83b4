/*
 * A click handler for the violation screen. Kind 0 just closes the activity. Any other kind puts
 * the activity's feed entity into its intent as the FeedEntity extra, sets RESULT_OK and then
 * closes.
 */
package ui.violation.action

import android.app.Activity
import android.view.View
import io.ixteto.ui.v2.violation.ViolationActivity

class ViolationButtonAction(val activity:ViolationActivity,val kind:Int):(View)->Unit {

    fun onClick(view: View) {
        when(kind){
           0 -> activity.finish()
           else -> {
               // hand the feed entity back to the caller
               val data = activity.intent
               val entity = activity.feedEntityLazy.value
               data.putExtra("FeedEntity", entity)
               activity.setResult(Activity.RESULT_OK,data)
               activity.finish()
           }
        }
    }


    override fun invoke(p1: View) {
         onClick(p1)
    }
}
