/*
 * Stateless singleton effect: equals accepts any ErrorEffect and hashCode is a fixed constant, so
 * every instance acts as the same value.
 */
package app.feed4;

public final class ErrorEffect implements StickerEffect {
    public static final ErrorEffect instance = new ErrorEffect();

    public boolean equals(Object other) {
        return this == other || (other instanceof ErrorEffect);
    }

    public int hashCode() {
        return -1738498639;
    }

    public String toString() {
        return "ErrorEffect";
    }
}
