package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageContract

/**
 * The media contracts of the avatar editing, picked by [kind]: 0 picks a picture (the input is its
 * MIME type, the result its Uri), any other kind crops one (CropImageContractOptions in, a
 * CropImageView.CropResult out).
 */
@Suppress("UNCHECKED_CAST")
class MediaContract(private val kind: Int) : ActivityResultContract<Any?, Any?>() {

    private val contract = (if (kind == 0) ActivityResultContracts.GetContent() else CropImageContract())
        as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
