/*
 * A stateless LinkAction marker for deleting a link, reused through one shared instance; every
 * instance compares equal and hashes alike.
 */
package app.profile.link;

public final class DeleteLinkAction implements LinkAction {
    public static final DeleteLinkAction INSTANCE = new DeleteLinkAction();

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof DeleteLinkAction);
    }

    @Override
    public int hashCode() {
        // Fixed constant, so all instances share one hash code, which matches equals treating them
        // all as equal.
        return 1919050809;
    }

    @Override
    public String toString() {
        return "DeleteLink";
    }
}
