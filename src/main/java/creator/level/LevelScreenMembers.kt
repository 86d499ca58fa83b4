package creator.level

import feed.AppViewModel
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment

/*
 * What the level screen's handlers read of the signed-in user, under their names: each is the app
 * view model (the cached profile, its id and the language setting).
 */

val LevelFragment.userManager: AppViewModel get() = sharedViewModel()

val LevelFragment.sessionRepository: AppViewModel get() = sharedViewModel()

fun LevelFragment.appSettings(): AppViewModel = sharedViewModel()

fun LevelFragment.userSession(): AppViewModel = sharedViewModel()

/** The signed-in profile's id, which the level events are keyed by. */
fun AppViewModel.analyticsKey(): Int = membership()

fun AppViewModel.userKey(): Int = membership()

fun AppViewModel.getOrDefaultSpaceShipId(): Int = membership()

/** The cached profile's store. */
val AppViewModel.localRepository get() = authLocalRepository

/** The user's language, which orders the level screen's dates. */
fun AppViewModel.dateLocale(): String = settingLocalRepo.cachingLanguage

fun AppViewModel.getTimeZoneId(): String = dateLocale()

/** A message to the user (the host's toast). */
fun LevelFragment.showMessage(message: String) = showMessage(0, message)

/** The creator application dialog's apply button, as the dialog reads its (set) binding. */
val app.binding.ConfirmDialogBindingBase2?.buttonApply: io.ixteto.util.widget.LoadingButton get() = this!!.submitButton

/** Its cancel text. */
val app.binding.ConfirmDialogBindingBase2?.buttonCancel: androidx.appcompat.widget.AppCompatTextView get() = this!!.labelView
