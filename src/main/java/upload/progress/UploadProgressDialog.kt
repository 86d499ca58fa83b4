package upload.progress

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
        // The post's end: sent, the upload screen closes; failed or stopped, the dialog goes.
        viewLifecycleOwner.lifecycleScope.launch {
            for (event in viewModel.uploadEvents) {
                dismissAllowingStateLoss()
                if (event is OnUploadSuccess) {
                    requireActivity().setResult(android.app.Activity.RESULT_OK)
                    requireActivity().finish()
                }
                break
            }
        }
    }
}
