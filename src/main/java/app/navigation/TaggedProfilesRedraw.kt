package app.navigation

import androidx.recyclerview.widget.RecyclerView

/**
 * The case of the R8 group DispatchLambda that the tree builds (app/navigation/DispatchLambda.kt stays
 * out: its other cases name library internals), 13: a submitted list of tagged profiles is redrawn, so
 * the selected profile's row loses its follow button.
 */
fun DispatchLambda(receiver: RecyclerView.Adapter<*>, @Suppress("UNUSED_PARAMETER") caseId: Int): () -> Unit =
    { receiver.notifyDataSetChanged() }
