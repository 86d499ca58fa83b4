/*
 * Turns a tap on a Firebase in-app message into a restart of MainActivity, passing the tapped
 * action's URL in the "deepLink" extra.
 */
package feed

import android.content.Context
import android.content.Intent
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import io.ixteto.ui.activities.main.MainActivity

class InAppMessageClickHandler(private val context: Context) : FirebaseInAppMessagingClickListener {

    /**
     * Every message and action takes this one path; only the action's URL is read, and the message
     * itself is ignored.
     */
    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("deepLink", action.getActionUrl())
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
