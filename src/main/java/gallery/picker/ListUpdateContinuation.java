/*
 * Coroutine body that pushes each received List into the fragment's media adapter: invoke stores
 * the list through create, then invokeSuspend submits it with submitList.
 */
package gallery.picker;

import app.gallery.ui.MediaAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ListUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * This field is held as Object and filled only by create; invokeSuspend casts it back to List,
    * so a value that is not a List fails there.
    */
   public Object items;
   public final GalleryPickerFragment fragment;

   public ListUpdateContinuation(GalleryPickerFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ListUpdateContinuation continuation = new ListUpdateContinuation(this.fragment, completion);
      continuation.items = value;
      return continuation;
   }

   @Override
   public final Object invoke(Object list, Object completion) {
      ListUpdateContinuation continuation = (ListUpdateContinuation) this.create((List) list, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      ResultKt.throwOnFailure(state);
      // The list is passed to submitList unchanged, with null as its second argument, and the
      // adapter is read from fragment.mediaAdapter.getValue() at submit time.
      List list = (List) this.items;
      ((MediaAdapter) this.fragment.mediaAdapter.getValue()).submitList(list, null);
      return Unit.INSTANCE;
   }
}
