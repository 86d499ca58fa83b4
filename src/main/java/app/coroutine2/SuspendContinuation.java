package app.coroutine2;

import kotlin.coroutines.Continuation;

import oz.h_2;

import qw.c_2;

public final class SuspendContinuation extends c_2 {
   public h_2 collector;
   public Object result;
   public int label;
   public final BackPressCallback owner;

   public SuspendContinuation(BackPressCallback owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit of label marks a resumed call
      this.label |= Integer.MIN_VALUE;
      return this.owner.R((h_2)null, this);
   }
}
