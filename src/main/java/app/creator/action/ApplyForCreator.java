/*
 * A fieldless FaqRequest value shared through INSTANCE; equals matches by type alone, so even
 * separately constructed instances compare equal and return the same fixed hash code.
 */
package app.creator.action;

public final class ApplyForCreator implements FaqRequest {
    public static final ApplyForCreator INSTANCE = new ApplyForCreator();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplyForCreator)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -614498602;
    }

    @Override
    public String toString() {
        return "ApplyForCreator";
    }
}
