/*
 * Singleton navigation action with no fields; any two NavigateToHome instances are equal, so
 * returning one fixed hash code satisfies the equals contract.
 */
package effects2;

public final class NavigateToHome implements NavigationAction {
   public static final NavigateToHome INSTANCE = new NavigateToHome();

   public String toString() {
      return "NavigateToHome";
   }

   public int hashCode() {
      return -1973216828;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigateToHome)) {
         return false;
      } else {
         NavigateToHome action = (NavigateToHome)other;
         return true;
      }
   }
}
