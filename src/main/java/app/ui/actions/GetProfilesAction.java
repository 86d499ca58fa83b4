/*
 * Stateless ProfileAction reached through instance. All GetProfilesAction objects are equal, so
 * hashCode returns one constant and toString one fixed name.
 */
package app.ui.actions;

public final class GetProfilesAction implements ProfileAction {
   public static final GetProfilesAction instance = new GetProfilesAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof GetProfilesAction;
      }
   }

   @Override
   public final int hashCode() {
      return -1773070699;
   }

   @Override
   public final String toString() {
      return "GetProfiles";
   }
}
