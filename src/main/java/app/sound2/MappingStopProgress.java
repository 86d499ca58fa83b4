/*
 * Stateless singleton progress action with type-based equality: any MappingStopProgress equals any
 * other and shares one fixed hash and name.
 */
package app.sound2;

public final class MappingStopProgress implements MappingProgressAction {
   /**
    * Shared instance; extra instances would still compare equal.
    */
   public static final MappingStopProgress instance = new MappingStopProgress();

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof MappingStopProgress) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return -1771058423;
   }

   @Override
   public String toString() {
      return "MappingStopProgress";
   }
}
