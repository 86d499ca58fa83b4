package app.faq2;

public final class FaqHeader {
    public final int headerResId;

    public FaqHeader(int headerResId) {
        super();
        this.headerResId = headerResId;
    }

    /**
     * Headers are equal exactly when their resource ids match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaqHeader)) {
            return false;
        }
        FaqHeader header = (FaqHeader) other;
        if (this.headerResId != header.headerResId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same id that equals compares, so equal headers share a hash.
        return Integer.hashCode(this.headerResId);
    }

    @Override
    public final String toString() {
        return "FAQHeader(headerResId=" + this.headerResId + ')';
    }
}
