/*
 * Coroutine body that starts a countdown for the view model. It builds a CountdownTimer for the
 * given duration, puts it back to INITIAL when its state ordinal is 3 or 4, moves it to RUNNING,
 * and stores it in the view model's eventBus field. From then on the timer's ticks and finish
 * reach AppViewModel.updateCountdown through CountdownTimer.
 */
package feed;

import app.timer.PausableTimer;
import app.timer.TimerState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class StartTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long duration;
    public final AppViewModel viewModel;

    public StartTimerCoroutine(AppViewModel viewModel, long duration, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.duration = duration;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The new instance keeps the same view model and duration and is bound to the given
        // continuation; the scope argument is ignored.
        return new StartTimerCoroutine(this.viewModel, this.duration, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartTimerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each run builds a new timer; the one already held in eventBus is not reused.
        PausableTimer timer = new CountdownTimer(this.duration, this.viewModel);
        // A timer in state 3 or 4 is put back to INITIAL before it runs.
        int ordinal = timer.state.ordinal();
        if (ordinal == 3 || ordinal == 4) {
            timer.transitionTo(TimerState.INITIAL);
        }
        // The timer is started before it is stored, so eventBus only ever receives a timer that
        // has been moved to RUNNING.
        timer.transitionTo(TimerState.RUNNING);
        // Overwrites whatever timer the view model held before with this one.
        this.viewModel.eventBus = timer;
        return Unit.INSTANCE;
    }
}
