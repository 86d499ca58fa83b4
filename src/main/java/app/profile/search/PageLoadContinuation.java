/*
 * Coroutine body that turns a successful search page into UI work: it reads the List carried by a
 * BaseResult.Success, then either reports an empty result with the stored message or launches
 * ShowSearchResults through the view model. ProfileSearchCollector builds it only for Success
 * results, runs it on the IO dispatcher and passes its tag as the message.
 */
package app.profile.search;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import util.ViewModelExtensions;

public final class PageLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BaseResult result;
   public final ProfileSearchViewModel callback;
   public final String message;

   public PageLoadContinuation(BaseResult result, Continuation completion, ProfileSearchViewModel callback, String message) {
      super(2, completion);
      this.result = result;
      this.callback = callback;
      this.message = message;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ProfileSearchViewModel callback = this.callback;
      String message = this.message;
      return new PageLoadContinuation(this.result, completion, callback, message);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      PageLoadContinuation continuation = (PageLoadContinuation) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      ResultKt.throwOnFailure(state);
      // The cast requires the stored result to be a Success whose data is a List; any other result
      // type throws ClassCastException here.
      List data = (List) ((BaseResult.Success) this.result).getData();
      if (data.isEmpty()) {
         // An empty Success list is reported with this message, whereas the collector reports
         // SuccessNoData with its own emptyMessage.
         this.callback.onEmptyResult(this.message);
      } else {
         ViewModelExtensions.launch(this.callback, new ShowSearchResults(this.callback, data, null));
      }

      return Unit.INSTANCE;
   }
}
