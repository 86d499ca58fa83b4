/*
 * Immutable value of feed id, favorite flag and page, compared field by field so that equal
 * requests match in hashed collections.
 */
package app.feed;

public final class LikedProfilesParams {
   public final int feedId;
   public final boolean isFavorite;
   public final int page;

   public LikedProfilesParams(int feedId, boolean isFavorite, int page) {
      this.feedId = feedId;
      this.isFavorite = isFavorite;
      this.page = page;
   }

   public final int getFeedId() {
      return this.feedId;
   }

   public final int getPage() {
      return this.page;
   }

   public final boolean isFavorite() {
      return this.isFavorite;
   }

   /**
    * Equal only when all three fields match; null or any other class returns false.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LikedProfilesParams)) {
         return false;
      } else {
         LikedProfilesParams params = (LikedProfilesParams)other;
         if (this.feedId != params.feedId) {
            return false;
         } else if (this.isFavorite != params.isFavorite) {
            return false;
         } else {
            return this.page == params.page;
         }
      }
   }

   /**
    * Combines the fields as (feedId*31 + favorite)*31 + page, with favorite as 0 or 1; for example
    * feedId 5, true, page 2 gives (155+1)*31+2 = 4838.
    */
   public int hashCode() {
      int feedHash = this.feedId;
      boolean favorite = this.isFavorite;
      int favoriteHash = favorite ? 1 : 0;
      if (favorite) {
         favoriteHash = 1;
      }

      return (feedHash * 31 + favoriteHash) * 31 + this.page;
   }

   public String toString() {
      return "Params(feedId=" + this.feedId + ", isFavorite=" + this.isFavorite + ", page=" + this.page + ')';
   }
}
