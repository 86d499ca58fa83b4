package collectors

import android.content.Intent
import android.os.Bundle
import app.ui.dialog.DialogHelper
import app.util2.CoroutineLauncher
import io.ixteto.ui.v2.authentication.signup.SignUpActivity
import io.ixteto.ui.v2.login.LoginActivity
import kotlinx.coroutines.flow.FlowCollector
import login.CreateAccount
import login.ExistingAccount
import login.ShowAccountDisabledPopup
import androidx.lifecycle.SwitchLambda

/**
 * The screens' collectors of their view models' events (R8 grouped them, [kind] picks the screen).
 * 16: the login screen's account actions: a new account signs up, an existing one opens the app,
 * a disabled one is told so.
 */
class EventCollector(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val activity = owner as LoginActivity
        when (value) {
            is CreateAccount -> {
                val intent = Intent(activity, SignUpActivity::class.java)
                SwitchLambda(21, value, activity).invoke(intent)
                intent.data = activity.intent.data
                activity.startActivity(intent)
                activity.finish()
            }
            is ExistingAccount -> {
                val extras = Bundle()
                extras.putString("deep_link", activity.intent.getStringExtra("deep_link"))
                CoroutineLauncher.startMainActivity(activity, extras)
            }
            is ShowAccountDisabledPopup -> DialogHelper.showOkDialog(activity)
        }
    }
}
