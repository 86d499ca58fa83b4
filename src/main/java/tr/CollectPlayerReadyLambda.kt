package tr

import io.ixteto.ui.ve.upload.main.UploadActivity

/** Collects the player-ready state of the upload screen and updates the views for it. */
class CollectPlayerReadyLambda(
    @JvmField val activity: UploadActivity,
    continuation: kotlin.coroutines.Continuation?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), kotlin.jvm.functions.Function2 {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation?): kotlin.coroutines.Continuation {
        return CollectPlayerReadyLambda(activity, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as kotlin.coroutines.Continuation) as CollectPlayerReadyLambda).invokeSuspend(Unit)
    }

    /**
     * Label 0 starts the collection. Label 1 is the resume after suspending. Any other label is an
     * error.
     */
    override fun invokeSuspend(value: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            sb.m_2.b0(value)
        } else {
            sb.m_2.b0(value)
            val activity = this.activity
            val flow: kotlinx.coroutines.flow.Flow = activity.viewModel().playerReady
            // Each emitted value is handled by a fresh copy of this collector made through create.
            val collector = PreviewVisibilityLambda(activity, null)
            // The label is set before collecting, so a resume lands in the label-1 branch instead
            // of collecting again.
            this.label = 1
            if (t4.k_2.i(flow, collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
