/*
 * Stateless NavigationAction with one shared instance. Because equals checks only the type, every
 * ShowHasFeedInVoteErrorAction has the same constant hashCode and the same string.
 */
package app.ui.actions;

public final class ShowHasFeedInVoteErrorAction implements NavigationAction {
   public static final ShowHasFeedInVoteErrorAction instance = new ShowHasFeedInVoteErrorAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ShowHasFeedInVoteErrorAction;
      }
   }

   @Override
   public final int hashCode() {
      return -754611692;
   }

   @Override
   public final String toString() {
      return "ShowHasFeedInVoteError";
   }
}
