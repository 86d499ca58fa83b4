/*
 * A value object for an FAQ section header that wraps one string resource id. Equality and hash
 * depend only on that id, so two headers built from the same id are interchangeable.
 */
package app.faq2;

public final class FaqSectionHeader {
    public final int headerResId;

    public FaqSectionHeader(int headerResId) {
        super();
        this.headerResId = headerResId;
    }

    /** The header's string resource. */
    public final int getHeader() {
        return this.headerResId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaqSectionHeader)) {
            return false;
        }
        FaqSectionHeader header = (FaqSectionHeader) other;
        if (this.headerResId != header.headerResId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(int) returns the value itself, so the hash equals headerResId and stays
        // consistent with equals.
        return Integer.hashCode(this.headerResId);
    }

    @Override
    public final String toString() {
        return "FAQHeader(headerResId=" + this.headerResId + ')';
    }
}
