package upload.progress

import app.dispatch.DispatchLambda
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.ve.upload.main.model.UploadResultEffect
import kotlinx.coroutines.flow.receiveAsFlow
import sound.mapping.EffectCollector
import androidx.lifecycle.lifecycleScope
import app.binding.ProgressIndicatorBinding
import app.editor.dialog.BaseDialogFragment
import app.upload4.OnUploadSuccess
import io.ixteto.th.R
import io.ixteto.ui.ve.upload.main.UploadActivity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The upload's progress over the upload screen: the video's and the cover's uploads to their
 * presigned URLs, as one percentage, until the post is sent (the screen closes) or fails.
 */
class UploadProgressDialog : BaseDialogFragment<ProgressIndicatorBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_upload_progress

    override fun initObservers() {
        super.initObservers()
        val viewModel = (requireActivity() as UploadActivity).uploadViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { binding?.setLoading(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            combine(viewModel.videoUploadProgress, viewModel.thumbnailUploadProgress) { video, cover ->
                (video + cover) / 2
            }.collect { progress -> binding?.setProgress(progress) }
        }
        // The post's end (EffectCollector kind 2).
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uploadEvents.receiveAsFlow().collect(EffectCollector(this@UploadProgressDialog, 2))
        }
    }

    /**
     * The post's end: sent, the home screen shows the feed it went to (MainActivity's UPLOAD_FEED_KEY, with the
     * upload's analytics: DispatchLambda kind 5) and the upload screen closes; failed or stopped, the dialog goes.
     */
    fun handleUploadResult(effect: UploadResultEffect) {
        dismissAllowingStateLoss()
        if (effect is OnUploadSuccess) {
            val activity = requireActivity()
            activity.startActivity(android.content.Intent(activity, MainActivity::class.java).also { DispatchLambda(this, 5)(it) })
            activity.setResult(android.app.Activity.RESULT_OK)
            activity.finish()
        }
    }
}
