package dialogs

import android.content.Context
import app.util2.CoroutineLauncher

/** The app's error dialog (its title, the check-your-connection message and OK). */
fun showDialog(context: Context) = CoroutineLauncher.showCriticalErrorDialog(context)
