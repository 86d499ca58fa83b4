/*
 * Stateless NavigationAction kept in a shared instance field. equals compares type only, so all
 * ShowHasFeedWinnerErrorAction objects share one constant hashCode and one toString result.
 */
package app.ui.actions;

public final class ShowHasFeedWinnerErrorAction implements NavigationAction {
   public static final ShowHasFeedWinnerErrorAction instance = new ShowHasFeedWinnerErrorAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ShowHasFeedWinnerErrorAction;
      }
   }

   @Override
   public final int hashCode() {
      return -1387078268;
   }

   @Override
   public final String toString() {
      return "ShowHasFeedWinnerError";
   }
}
