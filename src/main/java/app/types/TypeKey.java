package app.types;

import com.google.gson.internal.d_2;

import java.lang.reflect.Type;

/**
 * Key built from a type; a null type throws NullPointerException. The hash is computed once from
 * the stored type, not from the argument.
 */
public final class TypeKey {
   public final Type type;
   public final Class rawType;
   public final int hash;

   public TypeKey(Type type) {
      if (type != null) {
         this.type = d_2.b(type);
         this.rawType = d_2.g(this.type);
         this.hash = this.type.hashCode();
      } else {
         throw new NullPointerException();
      }
   }

   /**
    * Keys match only when d_2.e accepts both stored types.
    */
   public final boolean equals(Object other) {
      if (other instanceof TypeKey) {
         Type otherType = ((TypeKey)other).type;
         if (d_2.e(this.type, otherType)) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      return this.hash;
   }

   public final String toString() {
      return d_2.j(this.type);
   }
}
