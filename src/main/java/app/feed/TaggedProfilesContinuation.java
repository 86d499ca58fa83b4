package app.feed;

import qw.c_2;

import kotlin.coroutines.Continuation;

import oz.h_2;

public final class TaggedProfilesContinuation extends c_2 {
   public Object result;
   public int label;
   public final TaggedProfilesFlow owner;
   public h_2 flow;

   public TaggedProfilesContinuation(TaggedProfilesFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Saves the resumed result and sets label's sign bit before calling collectTaggedProfiles with
    * this object.
    */
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collectTaggedProfiles(null, 0, this);
   }
}
