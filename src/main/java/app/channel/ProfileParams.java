/*
 * An immutable value holding one query limit, with equality, hashing and text all based on that
 * single number.
 */
package app.channel;

public final class ProfileParams {
       /**
        * No range check is made, so zero or negative limits are kept as given.
        */
       public final int queryLimit;

       public ProfileParams(int queryLimit) {
              this.queryLimit = queryLimit;
       }

       public final int getQueryLimit() {
              return this.queryLimit;
       }

       @Override
       public final String toString() {
              StringBuilder builder = new StringBuilder();
              // For example, a limit of 20 gives "Params(queryLimit=20)".
              builder.append("Params(queryLimit=");
              builder.append(this.queryLimit);
              builder.append(')');
              return builder.toString();
       }

       @Override
       public final int hashCode() {
              // Using the limit itself as the hash keeps it consistent with equals: two instances
              // with a limit of 20 both hash to 20.
              return this.queryLimit;
       }

       @Override
       public final boolean equals(Object obj) {
              if (this == obj) {
                     return true;
              } else {
                     // A null or a different type fails this check and falls through to false.
                     if (obj instanceof ProfileParams) {
                            ProfileParams profileParams = (ProfileParams) obj;

                            if (this.queryLimit == profileParams.queryLimit) {
                                   return true;
                            }
                     }

                     return false;
              }
       }
}
