package app.feed;

import qw.c_2;

import kotlin.coroutines.Continuation;

import oz.h_2;

public final class LikedProfilesContinuation extends c_2 {
   public Object result;
   public int label;
   public final LikedProfilesFlow owner;
   public h_2 flow;
   public LikedProfilesParams params;
   public LikedProfilesFlow state;

   public LikedProfilesContinuation(LikedProfilesFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Saves the resumed result and sets the sign bit of label. It then re-enters
    * collectLikedProfiles, passing this object.
    */
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collectLikedProfiles(null, null, this);
   }
}
