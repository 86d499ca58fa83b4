/*
 * Stateless singleton value: equality is by type alone, the hash is a fixed constant and toString
 * returns a fixed name, so any two instances behave as one.
 */
package app.home2;

/**
 * Action to fetch the list of creators.
 */
public final class GetCreators implements CreatorsAction {
    public static final GetCreators INSTANCE;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof GetCreators;
    }

    public final int hashCode() {
        return -231511049;
    }

    public final String toString() {
        return "GetCreators";
    }

    static {
        INSTANCE = new GetCreators();
    }
}
