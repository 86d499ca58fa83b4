/*
 * Field-free singleton navigation action; since every NavigateToSearchVoteCeleb equals every
 * other, its constant hash code and fixed string stay consistent with equals.
 */
package effects2;

public final class NavigateToSearchVoteCeleb implements NavigationAction {
   public static final NavigateToSearchVoteCeleb INSTANCE = new NavigateToSearchVoteCeleb();

   public String toString() {
      return "NavigateToSearchVoteCeleb";
   }

   public int hashCode() {
      return -84049200;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigateToSearchVoteCeleb)) {
         return false;
      } else {
         NavigateToSearchVoteCeleb action = (NavigateToSearchVoteCeleb)other;
         return true;
      }
   }
}
