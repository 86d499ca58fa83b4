@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package chat

import android.net.Uri
import flowops.CatchFlow
import flowops.EachFlow
import flowops.SourceFlow
import flowops.StartFlow
import flowsteps.HandlerLambda
import flowsteps.StepLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.upload5.UploadParams

/**
 * Suspend body that uploads the URI and then collects the resulting flow into the view model. The
 * label field records where it resumes: 0 starts, 1 resumes after the upload call, 2 resumes after
 * collection.
 */
class UriUploadFlow(
    @JvmField val viewModel: ChatViewModel,
    @JvmField val uri: Uri,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UriUploadFlow(viewModel, uri, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as UriUploadFlow).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch calls getOrThrow first, so a failure passed to resume is rethrown here rather
     * than used as a value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val viewModel = this.viewModel
        val uploadResult: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val uploadUseCase = viewModel.uploadUseCase
                val params = UploadParams(uri)
                // The label is set before the call because a suspended upload resumes this same
                // object, which then enters branch 1.
                this.label = 1
                uploadResult = uploadUseCase.p(params)
                if (uploadResult === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> uploadResult = result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The upload result must be a SourceFlow. Any other value fails this cast with a
        // ClassCastException.
        val source = uploadResult as SourceFlow
        val started = StartFlow(ChatFlowLambda(2, null), source)
        val each = EachFlow(started, StepLambda(14, null))
        val caught = CatchFlow(each, HandlerLambda(23, null))
        val collector = ChatFlowCollector(viewModel, 4)
        // Once collection finishes, a resume at label 2 returns Unit without rebuilding the
        // pipeline.
        this.label = 2
        if (caught.collect(collector, this) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }

}
