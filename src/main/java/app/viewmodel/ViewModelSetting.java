package app.viewmodel;

/**
 * <p>ViewModelSetting holds the channel sizes used for configuration.
 *
 * @property intentChannelSize The size of the intent channel. Always Integer.MAX_VALUE.
 * @property effectChannelSize The size of the effect channel. Always -2.
 * @property errorChannelSize The size of the error channel. Always -2.
 */
public final class ViewModelSetting {
    /**
     * Every instance carries the same three constants, so all instances are equal and share one
     * hash.
     */
    public final int intentChannelSize = Integer.MAX_VALUE;
    public final int effectChannelSize  = -2;
    public final int errorChannelSize   = -2;



    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof ViewModelSetting)) { return false; }
        ViewModelSetting viewModelSetting = (ViewModelSetting) object;
        // Always true for two instances, since the fields never differ.
        return this.intentChannelSize == viewModelSetting.intentChannelSize
                && this.effectChannelSize == viewModelSetting.effectChannelSize
                && this.errorChannelSize == viewModelSetting.errorChannelSize;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash; int overflow wraps silently, so with Integer.MAX_VALUE here
        // the result is always the same negative value.
        int i = this.intentChannelSize;
        i = (i * 31) + this.effectChannelSize;
        i = (i * 31) + this.errorChannelSize;
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ViewModelSetting(")
                .append("intentChannelSize=").append(this.intentChannelSize)
                .append(", effectChannelSize=").append(this.effectChannelSize)
                .append(", errorChannelSize=").append(this.errorChannelSize)
                .append(")");
        return sb.toString();
    }
}
