/*
 * Returns a Crashlytics custom-keys block that stores the view's original text and the error
 * message; a null message is stored as the text "null".
 */
package app.textview.expandable

import com.google.firebase.crashlytics.CustomKeysAndValues
import io.ixteto.util.customview.textview.ExpandableDescriptionView

fun ExpandErrorRunnable(descriptionView: ExpandableDescriptionView,
                        error: Throwable): CustomKeysAndValues.Builder.() -> Unit = {
    putString("text", descriptionView.originalText.toString())
    putString("error", error.message.toString())
}
