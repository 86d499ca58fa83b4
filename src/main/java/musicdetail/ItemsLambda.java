/*
 * Pushes each list emitted for the music detail header into the header adapter, together with an
 * IntroduceObserver callback built for the activity.
 */
package musicdetail;

import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity;
import java.util.List;
import app.runnable.IntroduceObserver;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ItemsLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public Object items;
    public final VEMusicDetailActivity activity;

    public ItemsLambda(final VEMusicDetailActivity activity, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object items, final kotlin.coroutines.Continuation continuation) {
        final ItemsLambda itemsLambda = new ItemsLambda(this.activity, continuation);
        // The emitted value arrives as create's first argument and is kept here for invokeSuspend
        // to read.
        itemsLambda.items = items;
        return itemsLambda;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each emission gets its own copy holding its own list, which runs at once with no
        // suspension.
        final ItemsLambda itemsLambda = (ItemsLambda) this.create(o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = Unit.INSTANCE;
        itemsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The emitted value must be a List, or the cast throws ClassCastException.
        final List list = (List) this.items;
        final int defaultValue = VEMusicDetailActivity.DEFAULT_VALUE;
        final VEMusicDetailActivity activity = this.activity;
        // The list is passed to submitList unchanged. The IntroduceObserver built from the
        // activity and 26 goes along as the second argument.
        activity.getHeaderAdapter().getValue().submitList(list, new IntroduceObserver(activity, 26));
        return Unit.INSTANCE;
    }
}
