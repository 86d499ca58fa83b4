/*
 * Acts as the error callback for auth calls, with its behaviour chosen by kind. Kind 0 restarts
 * the app on MainActivity. Any other kind sends the user to profile setup on an auth error, and
 * shows the critical error on any other error.
 */
package app.notification3

import app.analytics.TrackerHub
import app.crashlytics.CrashReporter
import app.prefs2.AuthLocalRepoImpl
import app.util2.CoroutineLauncher
import io.ixteto.app.IxteToApp
import io.ixteto.ui.activities.main.MainActivity

class ErrorHandler(private val viewModel: SplashViewModel,private val kind:Int) : (Boolean, Exception?) -> Unit {
    override fun invoke(isErrorAuth: Boolean, e: Exception?) {
      when(kind){
          0->{

              val app = viewModel.context as IxteToApp
              MainActivity.clearBackgroundFlag = false
              CoroutineLauncher.startMainActivity(app.applicationContext, null)
          }
          else->{

              if (isErrorAuth) {
                  (viewModel.authLocalRepo as AuthLocalRepoImpl).setCachingProfileId(0)
                  // postValue applies the false later on the main thread, unlike the direct value
                  // set on the next line.
                  viewModel.isAuthLoading.postValue(false)
                  viewModel.needsProfileSetup.value = true
                  TrackerHub.instance
                  com.bumptech.glide.ViewHelpers.clearTrackerUser()
              } else
                  e?.apply {
                      CrashReporter.recordError("CookieFailedIssue", this)
                      viewModel.showCriticalError()
                  } ?:viewModel.showCriticalError()

          }}



    }
}
