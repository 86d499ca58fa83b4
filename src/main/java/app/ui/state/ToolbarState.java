/*
 * Immutable pair of a title resource id and a camera-button flag, with value equality over both
 * fields. hashCode is titleRes times 31, plus 1 when the flag is set, so titleRes 5 with the flag
 * on hashes to 156.
 */
package app.ui.state;

public final class ToolbarState {

    public final int titleRes;

    public final boolean isShowCameraButton;

    public ToolbarState(int titleRes, boolean isShowCameraButton) {
        this.titleRes = titleRes;
        this.isShowCameraButton = isShowCameraButton;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolbarState)) {
            return false;
        }
        ToolbarState toolbarState = (ToolbarState) obj;
        return this.titleRes == toolbarState.titleRes && this.isShowCameraButton == toolbarState.isShowCameraButton;
    }

    public final int hashCode() {
        return (this.isShowCameraButton ? 1 : 0) + (Integer.hashCode(this.titleRes) * 31);
    }

    public final String toString() {
        return "Data(titleRes=" + this.titleRes + ", isShowCameraButton=" + this.isShowCameraButton + ")";
    }
}
