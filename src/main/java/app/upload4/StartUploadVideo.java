/*
 * Upload action carrying two flags, whether replies and saving are allowed, with value equality
 * over both.
 */
package app.upload4;

public final class StartUploadVideo implements UploadAction {
    public final boolean isAllowReply;
    public final boolean isAllowSave;

    public StartUploadVideo(boolean z, boolean z2) {
        this.isAllowReply = z;
        this.isAllowSave = z2;
    }

    public final boolean getAllowReply() {
        return this.isAllowReply;
    }

    public final boolean getAllowSave() {
        return this.isAllowSave;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartUploadVideo)) {
            return false;
        }
        StartUploadVideo other = (StartUploadVideo) obj;
        return this.isAllowReply == other.isAllowReply && this.isAllowSave == other.isAllowSave;
    }

    @Override
    public final int hashCode() {
        // Example: reply true and save false gives 1*31+0 = 31; true/true gives 32, false/true
        // gives 1 and false/false gives 0, so all four combinations hash differently.
        return ((this.isAllowReply ? 1 : 0) * 31) + (this.isAllowSave ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "StartUploadVideo(isAllowReply=" + this.isAllowReply + ", isAllowSave=" + this.isAllowSave + ")";
    }
}
