/*
 * Immutable bundle that carries an EditorController together with two other references, all set
 * once in the constructor.
 */
package app.editor.ui;

import androidx.appcompat.app.d_2;
import x3.e_2;

public final class EditorDependencies {
    public final e_2 component;
    public final EditorController controller;
    public final d_2 activity;

    public EditorDependencies(e_2 component, EditorController controller, d_2 activity) {
        this.component = component;
        this.controller = controller;
        this.activity = activity;
    }
}
