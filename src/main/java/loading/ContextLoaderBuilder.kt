package loading

import android.content.Context
import loader.LoaderBuilder

/** The loading dialog builder for a screen's context. */
class ContextLoaderBuilder(context: Context) : LoaderBuilder(context)
