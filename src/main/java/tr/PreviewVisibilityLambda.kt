package tr

import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.ixteto.ui.customview.CustomShapeableImageView
import io.ixteto.ui.ve.upload.main.UploadActivity
import app.binding.ActivityEdUploadBinding
import app.binding.LayoutUploadEditorBinding

/** Shows the player and editor once ready and fades out the preview image. */
class PreviewVisibilityLambda(
    @JvmField val activity: UploadActivity,
    continuation: kotlin.coroutines.Continuation?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), kotlin.jvm.functions.Function2 {

    @JvmField
    var ready = false

    /**
     * The emitted Boolean is stored on the new instance. invokeSuspend reads it from there, not
     * from its own argument.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation?): kotlin.coroutines.Continuation {
        val lambda = PreviewVisibilityLambda(activity, completion)
        lambda.ready = value as Boolean
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val booleanValue = value as Boolean
        val continuation = completion as kotlin.coroutines.Continuation
        val lambda = create(java.lang.Boolean.valueOf(booleanValue), continuation) as PreviewVisibilityLambda
        val unit = Unit
        lambda.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(value: Any?): Any? {
        sb.m_2.b0(value)
        val ready = this.ready
        val binding = activity.dataBinding() as ActivityEdUploadBinding
        // The preview image is only handled once ready. While not ready it is left as it is.
        if (ready) {
            val preview: CustomShapeableImageView = binding.ivPreview
            com.bumptech.glide.f_2.m(preview, 0L, false, IndexedLambda(binding, 0), 3)
        }
        val editor: LayoutUploadEditorBinding = binding.layoutEditor
        val playerView: StyledPlayerView = editor.mainPlayerView
        val hidden = !ready
        // INVISIBLE rather than GONE keeps the views' layout space, so showing them later does not
        // shift the screen.
        playerView.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        val elementEditorView: View = editor.elementEditorView
        elementEditorView.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        return Unit
    }
}
