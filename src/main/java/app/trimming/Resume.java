/*
 * Stateless VideoTrimAction available as INSTANCE.
 */
package app.trimming;

public final class Resume implements VideoTrimAction {
    public static final Resume INSTANCE = new Resume();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resume)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals looks only at the type, so one constant hash serves every Resume.
        return -89799877;
    }

    @Override
    public String toString() {
        return "Resume";
    }
}
