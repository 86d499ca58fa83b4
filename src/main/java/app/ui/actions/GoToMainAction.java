/*
 * NavigationAction with value semantics over one logout flag. Two instances are equal exactly when
 * their flags match, and toString prints GoToMain(logout=true) or GoToMain(logout=false).
 */
package app.ui.actions;

public final class GoToMainAction implements NavigationAction {
   public final boolean logout;

   public GoToMainAction(boolean logout) {
      this.logout = logout;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GoToMainAction)) {
         return false;
      } else {
         GoToMainAction action = (GoToMainAction)other;
         return this.logout == action.logout;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.logout ? 1 : 0;
      // Maps true to 1 and false to 0, so equal actions always hash alike.
      return result != 0 ? 1 : result;
   }

   @Override
   public final String toString() {
      return new StringBuilder("GoToMain(logout=").append(this.logout).append(")").toString();
   }
}
