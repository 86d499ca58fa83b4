/*
 * Immutable value holding a feed id, a win flag and a ranking, compared field by field. The hash
 * chains the fields with multiplier 31: feedId 2, isWin true and ranking 4 give (2*31+1)*31+4 =
 * 63*31+4 = 1957.
 */
package valbetor;

public final class VoteCandidate {
   public final int feedId;

   public final boolean isWin;

   /**
    * No range is enforced; zero and negative rankings are stored as given.
    */
   public final int ranking;

   public VoteCandidate(int feedId, boolean isWin, int ranking) {
      this.feedId = feedId;
      this.isWin = isWin;
      this.ranking = ranking;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof VoteCandidate)) {
         return false;
      } else {
         VoteCandidate candidate = (VoteCandidate)other;
         if(this.feedId != candidate.feedId) {
            return false;
         } else if(this.isWin != candidate.isWin) {
            return false;
         } else if(this.ranking != candidate.ranking) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int id = this.feedId;
      boolean win = this.isWin;
      byte winBit = 1;
      if(!win) {
         winBit = 0;
      }

      // The win flag counts as 1 or 0 in the middle step, so two candidates differing only in
      // isWin differ in hash by 31.
      return (id * 31 + winBit) * 31 + this.ranking;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("VoteCandidate(feedId=").append(this.feedId).append(", isWin=").append(this.isWin).append(", ranking=");
      return builder.append(this.ranking).append(")").toString();
   }
}
