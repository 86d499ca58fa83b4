/*
 * Stateless action in which every LoadRecommendSound equals every other, shares one fixed hash
 * code and prints as its class name.
 */
package app.sound2;

public final class LoadRecommendSound implements MusicAction {
    public static final LoadRecommendSound INSTANCE = new LoadRecommendSound();

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof LoadRecommendSound);
    }

    @Override
    public final int hashCode() {
        return 565298157;
    }

    public final String toString() {
        return "LoadRecommendSound";
    }
}
