/*
 * Stateless singleton navigation action; equality holds for every NavigateToMyProfile instance, so
 * a constant hash code and a fixed name are all it needs.
 */
package effects2;

public final class NavigateToMyProfile implements NavigationAction {
   public static final NavigateToMyProfile INSTANCE = new NavigateToMyProfile();

   public String toString() {
      return "NavigateToMyProfile";
   }

   public int hashCode() {
      return -2052932456;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigateToMyProfile)) {
         return false;
      } else {
         NavigateToMyProfile action = (NavigateToMyProfile)other;
         return true;
      }
   }
}
