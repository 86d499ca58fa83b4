/*
 * Wraps a reflective Type for use as a map key, canonicalizing it through Gson's $Gson$Types so
 * that equivalent type representations compare equal and hash alike.
 */
package app.types;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class TypeKey {
   public final Type type;
   public final Class rawType;
   public final int hash;

   /**
    * Null throws NullPointerException; otherwise the raw class and the hash are computed once from
    * the canonical form, and hashCode reuses that hash.
    */
   public TypeKey(Type type) {
      if (type != null) {
         this.type = $Gson$Types.canonicalize(type);
         this.rawType = $Gson$Types.getRawType(this.type);
         this.hash = this.type.hashCode();
      } else {
         throw new NullPointerException();
      }
   }

   /**
    * Keys match only when $Gson$Types.equals accepts both stored types.
    */
   public final boolean equals(Object other) {
      if (other instanceof TypeKey) {
         Type otherType = ((TypeKey)other).type;
         if ($Gson$Types.equals(this.type, otherType)) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      return this.hash;
   }

   /**
    * Renders the canonical type in Gson's readable form, not the original argument.
    */
   public final String toString() {
      return $Gson$Types.typeToString(this.type);
   }
}
