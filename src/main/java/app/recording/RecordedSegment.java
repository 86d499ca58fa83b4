/*
 * Value holding a duration plus start and sweep angles, all final. equals compares the angles with
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f; hashCode mixes the same three
 * fields with multiplier 31, keeping it consistent with equals.
 */
package app.recording;

public final class RecordedSegment {
    public final int duration;
    public final float startAngle;
    public final float sweepAngle;

    public RecordedSegment(int duration, float startAngle, float sweepAngle) {
        this.duration = duration;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof RecordedSegment)) { return false; }
        RecordedSegment recordedSegment = (RecordedSegment) object;
        return this.duration == recordedSegment.duration
                && Float.compare(this.startAngle, recordedSegment.startAngle) == 0
                && Float.compare(this.sweepAngle, recordedSegment.sweepAngle) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: duration 2 with both angles 0.0f gives (2*31+0)*31+0 = 1922.
        int i = this.duration;
        // floatToIntBits agrees with Float.compare: every NaN hashes alike and the two zeros hash
        // differently.
        i = (i * 31) + Float.floatToIntBits(this.startAngle);
        i = (i * 31) + Float.floatToIntBits(this.sweepAngle);
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RecordedSegment(")
                .append("duration=").append(this.duration)
                .append(", startAngle=").append(this.startAngle)
                .append(", sweepAngle=").append(this.sweepAngle)
                .append(")");
        return sb.toString();
    }

}
