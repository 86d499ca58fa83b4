/*
 * Runs as a two-argument suspend lambda. invoke builds a fresh copy through create, bound to the
 * same view model and the given continuation, then runs that copy's body once with Unit. The body
 * never suspends and returns Unit right after the optional launch.
 */
package app.onboarding.flow;

import kotlin.Unit;

import app.feed.action.FeedViewModel;
import app.feed.action.HashTagViewModelSyncCoroutine;

import q9.CoroutineLauncher;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * <p>Launches {@link HashTagViewModelSyncCoroutine} on the view model unless its current page is 1.
 */
public final class CompleteOnboardingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final OtherProfileCheatListener viewModel;

    public CompleteOnboardingCoroutine(OtherProfileCheatListener viewModel, Continuation continuation) {
        // Arity 2 counts the receiver argument plus the continuation, matching Function2.
        super(2,continuation);
       this.viewModel = viewModel;
   }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is dropped; each copy keeps only the view model, so no state carries
        // over between invocations.
        return new CompleteOnboardingCoroutine(this.viewModel,continuation);
    }

    @Override
      public final Object invokeSuspend( Object retVal) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows if the resumed value holds a failure, before the view model is touched.
         ResultKt.throwOnFailure(retVal);
         FeedViewModel feedViewModel = this.viewModel;
         // Page 1 skips the launch entirely; any other page value, including 0 or negatives,
         // triggers it.
         if (feedViewModel.currentPage != 1) {
            CoroutineLauncher.launch(feedViewModel, new HashTagViewModelSyncCoroutine(feedViewModel, null));
         }

         return Unit.INSTANCE;
      }

    @Override
    public final Object invoke( Object value,  Object continuation) {
        return ((CompleteOnboardingCoroutine) this.create((FlowCollector)value,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
