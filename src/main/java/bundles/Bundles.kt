package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/** A bundle of the given key-value pairs. */
fun bundleFrom(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
