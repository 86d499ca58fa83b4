package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/** Starts the given activity class for a result, as StartActivityForResult does for an intent. */
class StartForResultContract : ActivityResultContract<Class<*>, ActivityResult>() {
    override fun createIntent(context: Context, input: Class<*>): Intent = Intent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
