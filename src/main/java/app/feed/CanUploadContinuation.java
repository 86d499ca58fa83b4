package app.feed;

import qw.c_2;

import kotlin.coroutines.Continuation;

import oz.h_2;

public final class CanUploadContinuation extends c_2 {
   public Object result;
   public int label;
   public final CanUploadFeedFlow owner;
   public h_2 flow;

   public CanUploadContinuation(CanUploadFeedFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Saves the resumed result and sets label's sign bit before calling collectCanUpload with this
    * object.
    */
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collectCanUpload(null, this);
   }
}
