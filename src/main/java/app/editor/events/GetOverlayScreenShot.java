package app.editor.events;

// Carries no state: every instance stands for the dismissing variant.
public final class GetOverlayScreenShot implements EditorIntent {

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof GetOverlayScreenShot;
    }

    @Override
    public int hashCode() {
        // All instances are equal, so one constant hash keeps equals and hashCode consistent.
        return 1;
    }

    @Override
    public String toString() {
        return "GetOverlayScreenShot(isDismiss=true)";
    }
}
