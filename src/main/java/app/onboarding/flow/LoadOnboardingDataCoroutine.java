/*
 * Runs as a suspend lambda given a CoroutineScope. invoke makes a fresh copy through create that
 * keeps the result, scope and view model, then runs its body with Unit. The body reads the list
 * payload of the held result and launches BackPressCallback with that list and the view model in
 * the stored scope. launch returns at once, so the body finishes with Unit without waiting for the
 * child.
 */
package app.onboarding.flow;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

/**
 * <p>Launches {@link BackPressCallback} in the given scope with the data of a successful result.
 */
public final class LoadOnboardingDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BaseResult result;
   public final CoroutineScope channel;
   public final OtherProfileCheatListener viewModel;

   public LoadOnboardingDataCoroutine(BaseResult result, Continuation continuation, CoroutineScope channel, OtherProfileCheatListener viewModel) {
      super(2, continuation);
      this.result = result;
      this.channel = channel;
      this.viewModel = viewModel;
   }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope passed to invoke is dropped; the launch always targets the scope given at
        // construction.
        return new LoadOnboardingDataCoroutine(this.result, continuation, this.channel, this.viewModel);
   }

   @Override
   public final Object invokeSuspend( Object retVal) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value carries a failure, before the result is read.
      ResultKt.throwOnFailure(retVal);
      // The cast requires a BaseResult.Success whose data is a List; any other result type throws
      // ClassCastException here. ResultCollector only builds this lambda for Success values.
      List photoList = (List)((BaseResult.Success)this.result).getData();
      BackPressCallback callback = new BackPressCallback(viewModel,photoList,null);
      // EmptyCoroutineContext adds nothing, so the child takes its context from the stored scope;
      // DEFAULT schedules it right away.
      BuildersKt.launch(channel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, callback);
      return Unit.INSTANCE;
   }

    @Override
    public final Object invoke(Object value,  Object continuation) {
        return ((LoadOnboardingDataCoroutine)this.create((CoroutineScope)value,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
