/*
 * Editor event that carries an int message resource id. Two events are equal when their ids match,
 * and hashCode returns the id itself, which stays consistent with equals.
 */
package app.editor.events;

public final class ShowMessage implements EditorEvent {
    public final int messageResId;

    public ShowMessage(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof ShowMessage) && messageResId == ((ShowMessage) other).messageResId);
    }

    @Override
    public int hashCode() {
        return messageResId;
    }

    @Override
    public String toString() {
        return new StringBuilder("ShowAlertTex(messageResId=").append(messageResId).append(")").toString();
    }
}
