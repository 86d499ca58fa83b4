/*
 * Camera capture contract. createIntent stores the target uri and asks the camera to write the
 * photo there; parseResult gives that uri back only when the result is RESULT_OK. The same
 * instance must handle both calls.
 */
package app.view.effects

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

class TakePhotoContract : ActivityResultContract<Uri, Uri?>() {

    // The camera writes the photo to this uri; it is returned only when the capture succeeds.
    var pendingUri: Uri? = null

    override fun createIntent(context: Context, uri: Uri): Intent {
        this.pendingUri = uri;
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
    }

    /**
     * Returning null means the camera is always launched.
     */
    override fun getSynchronousResult(context: Context, input: Uri): SynchronousResult<Uri?>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        pendingUri.takeIf { resultCode == Activity.RESULT_OK }
}
