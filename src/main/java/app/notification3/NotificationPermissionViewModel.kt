package app.notification3

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import caching.prefs.SettingLocalRepository
import app.util2.launchCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import app.event.MainActivityEffect
import app.event.PermissionEvent
import app.event.PermissionGranted
import app.event.PermissionCheck
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import kotlinx.coroutines.launch

class NotificationPermissionViewModel(
    settingLocalRepo: SettingLocalRepository,
    val context: Context
) : BaseViewModel<Any>(0) {

    /**
     * Below API 33 this array is empty, because POST_NOTIFICATIONS is a runtime permission only
     * from API 33. Callers then have nothing to request.
     */
    private val permissions: Array<String> = buildList {
        if (Build.VERSION.SDK_INT >= 33) {
            add(Manifest.permission.POST_NOTIFICATIONS)
        }
    }.toTypedArray()

    /**
     * Starts false and only ever changes to true, on a PermissionGranted event. Nothing here sets
     * it back to false.
     */
    private val permissionFlow = MutableStateFlow(false)

    val permissionState: LiveData<Boolean> = permissionFlow.asLiveData(viewModelScope.coroutineContext)

    fun getPermissions() = permissions

    /** The effects for the main activity, which handles them as it does the main view model's. */
    val effects: Flow<MainActivityEffect> get() = effectFlow.filterIsInstance()

    /**
     * The cast throws ClassCastException for any event that is not a PermissionEvent.
     * PermissionEvent values other than PermissionGranted are ignored.
     */
    override suspend fun handleEvent(event: Any) {
        when (event as PermissionEvent) {
            PermissionGranted -> launchCoroutine {
                permissionFlow.emit(true)
            }

            else -> {
            }
        }
    }

    /** Starts from what is granted already: with every permission granted, the state is granted. */
    fun initPermissions() {
        if (areAllPermissionsGranted()) permissionFlow.value = true
    }

    /** Whether every permission of [getPermissions] is granted (true when none is asked). */
    fun areAllPermissionsGranted(): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Hands [event] from the screen to [handleEvent]; a check with everything granted is a grant. */
    fun dispatch(event: PermissionEvent) {
        viewModelScope.launch {
            handleEvent(if (event == PermissionCheck && areAllPermissionsGranted()) PermissionGranted else event)
        }
    }
}
