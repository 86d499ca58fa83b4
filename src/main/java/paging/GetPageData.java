/*
 * Stateless singleton paging command that equals any instance of its class, with a fixed hash and
 * its name as text.
 */
package paging;

public final class GetPageData implements PagingCommand {
   public static final GetPageData INSTANCE = new GetPageData();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetPageData)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, which treats every instance as the same.
        return 2070977557;
    }

    @Override
    public final String toString() {
        return "GetPageData";
    }
}
