package app.debug.tracing

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import timber.log.Timber
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks

/**
 * Наблюдатель (FragmentLifecycleCallbacks) для отладки жизненного цикла фрагментов.
 *
 * Этот класс отслеживает все этапы жизненного цикла фрагментов и записывает события в лог
 * с помощью [Timber]. Используется для отладки и анализа поведения приложения на уровне фрагментов.
 *
 * Основные методы:
 * - onFragmentAttached: фрагмент прикреплен к Context.
 * - onFragmentCreated: фрагмент создан (вызывается метод `onCreate`).
 * - onFragmentDestroyed: фрагмент уничтожен (вызывается метод `onDestroy`).
 * - onFragmentDetached: фрагмент отсоединен от Context.
 * - onFragmentPaused: фрагмент приостановлен (вызывается метод `onPause`).
 * - onFragmentResumed: фрагмент возобновлен (вызывается метод `onResume`).
 * - onFragmentSaveInstanceState: фрагмент сохраняет свое состояние (вызывается метод `onSaveInstanceState`).
 * - onFragmentStarted: фрагмент запущен (вызывается метод `onStart`).
 * - onFragmentStopped: фрагмент остановлен (вызывается метод `onStop`).
 * - onFragmentViewCreated: view фрагмента создано (вызывается метод `onViewCreated`).
 * - onFragmentViewDestroyed: view фрагмента уничтожено (вызывается метод `onDestroyView`).
 *
 * Пример использования:
 * ```
 * supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleTracker(), true)
 * ```
 *
 * Этот класс помогает отслеживать состояние фрагментов и их взаимодействие с жизненным циклом активности.
 */
class FragmentLifecycleTracker: FragmentLifecycleCallbacks() {
	/**
	 * Every callback sets the section first, because the logger section is shared state and the
	 * next log goes under whatever section was set last.
	 */
	override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
		// Логируем, что фрагмент был прикреплен
		Timber.tag("DEBUG_DETAILED_FRAGMENT")
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> onAttached")
	}

	override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
		// Логируем, что фрагмент был создан
		Timber.tag("DEBUG_DETAILED_FRAGMENT")
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> onCreated")
	}

	override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
		// Логируем, что фрагмент был уничтожен
		Timber.tag("DEBUG_FRAGMENT")
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> onDestroyed")
		Timber.tag("DEBUG_DETAILED_FRAGMENT")
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> onDestroyed")
	}

	override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
		// Логируем, что фрагмент был отсоединен
		Timber.tag("DEBUG_DETAILED_FRAGMENT")
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> onDetached")
	}

	override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
		// Логируем, что фрагмент был приостановлен
		Timber.tag("DEBUG_DETAILED_FRAGMENT")
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> onPause")
	}

	override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
		// Логируем, что фрагмент был возобновлен
		Timber.tag("DEBUG_DETAILED_FRAGMENT")
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> onResume")
	}

	override fun onFragmentSaveInstanceState(fm: FragmentManager, fragment: Fragment, outState: Bundle) {
		// Логируем, что фрагмент сохраняет свое состояние
		Timber.tag("DEBUG_DETAILED_FRAGMENT")
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> onSaveInstanceState")
	}

	override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
		// Логируем, что фрагмент был запущен
		Timber.tag("DEBUG_DETAILED_FRAGMENT")
		// This label differs from the others and uses the full callback name.
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> onFragmentStarted")

	}

	override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
		// Логируем, что фрагмент был остановлен
		Timber.tag("DEBUG_DETAILED_FRAGMENT")
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> onStopped")

	}

	override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {
		// Логируем, что view фрагмента было создано
		Timber.tag("DEBUG_SCREEN")
		Timber.d(fragment.javaClass.kotlin.simpleName.toString())
		// It is then logged under DEBUG_FRAGMENT and DEBUG_DETAILED_FRAGMENT, so each of the three
		// sections gets the event.
		Timber.tag("DEBUG_FRAGMENT")
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> ViewCreated")
		Timber.tag("DEBUG_DETAILED_FRAGMENT")
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> ViewCreated")

	}

	override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
		// Логируем, что view фрагмента было уничтожено
		Timber.tag("DEBUG_DETAILED_FRAGMENT")
		// Only the view is gone at this point; the fragment instance can outlive it until
		// onDestroyed.
		Timber.d("${fragment.javaClass.kotlin.simpleName} --> onDestroyView")
	}
}
