/*
 * Stateless singleton profile event whose equality depends only on type; the hash is a fixed
 * constant and toString gives the bare name.
 */
package profile;

public final class RefreshLoadMore implements ProfileEvent {
   public static final RefreshLoadMore instance = new RefreshLoadMore();

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof RefreshLoadMore) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return -1680243925;
   }

   @Override
   public String toString() {
      return "RefreshLoadMore";
   }
}
