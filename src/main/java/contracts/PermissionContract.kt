package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The permission contracts, picked by [kind]: 0 asks for one permission (the input is its name,
 * the result whether it was granted), any other kind for several (a name array in, a map of each
 * name to its grant out).
 */
@Suppress("UNCHECKED_CAST")
class PermissionContract(private val kind: Int) : ActivityResultContract<Any?, Any?>() {

    private val contract = (if (kind == 0) ActivityResultContracts.RequestPermission() else ActivityResultContracts.RequestMultiplePermissions())
        as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
