/*
 * Runs one request to load a media item. It turns the held Pair into a scroll position through
 * calculateScrollPosition and passes that to loadMediaItem, both on the music detail view model.
 */
package musicdetail;

import kotlin.Unit;
import kotlin.ResultKt;

public final class SaveLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public final MusicDetailViewModel viewModel;
    /**
     * Fixed at construction and copied into every instance that create makes, so each run uses the
     * same request.
     */
    public final kotlin.Pair request;
    
    public SaveLambda(final MusicDetailViewModel viewModel, final kotlin.Pair request, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        // The first argument is ignored; only the view model and the request carry over.
        return new SaveLambda(this.viewModel, this.request, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Runs the new copy's body at once and returns Unit, whatever loadMediaItem produces.
        final SaveLambda saveLambda = (SaveLambda) this.create(o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = Unit.INSTANCE;
        saveLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final kotlin.Pair request = this.request;
        final MusicDetailViewModel viewModel = this.viewModel;
        // The position must be computed from the request before loading, since loadMediaItem takes
        // the computed value rather than the Pair.
        viewModel.loadMediaItem(viewModel.calculateScrollPosition(request));
        return Unit.INSTANCE;
    }
}
