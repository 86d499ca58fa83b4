/*
 * Keeps one AppEventState per AccessTokenAppIdPair in stateMap and routes batches of events into
 * them. addEvents walks the entries of an AppEventMap and passes each event to the state returned
 * by getOrCreateState, which builds a state lazily from CrashHandlerConfig and EventsStorage using
 * the application context. Every public method is synchronized on the instance, so reads, counts
 * and lazy creation share one lock. getFloatValue reads stateMap values as nested
 * String-to-FloatArray maps.
 */
package app.events.state

import fv.CrashHandlerConfig
import q5.CrashGuard
import s4.SdkContextProvider
import t4.AccessTokenAppIdPair
import t4.AppEvent
import t4.AppEventMap
import t4.AppEventState
import t4.EventsStorage

// 按 (accessToken, appId) 保存各自的事件状态
class AppEventStateMap(kind: Int) {
    @JvmField
    val stateMap: HashMap<Any?, Any?> = when (kind) {
        1 -> HashMap<Any?, Any?>()
        2 -> HashMap<Any?, Any?>()
        else -> HashMap<Any?, Any?>()
    }


    @Synchronized
    fun addEvents(events: AppEventMap) {
        var entries: Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>>? = null
        // If CrashGuard.isCrashing(events) is true, or reading events.events throws and goes to
        // CrashGuard.handleThrowable, entries stays null and the loop below returns without adding
        // anything.
        if (!CrashGuard.isCrashing(events)) {
            try {
                entries = events.events.entries
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(events, e)
            }
        }
        for ((pair, event) in entries ?: return) {
            // Events for a pair whose state cannot be created are skipped.
            getOrCreateState(pair)?.let { eventState ->
                event.forEach { eventState.addEvent(it) }
            }
        }

    }
    /**
     * 返回指定键已有的事件状态
     */
    @Synchronized
    fun getState(accessTokenAppIdPair: AccessTokenAppIdPair): AppEventState? {
        return stateMap[accessTokenAppIdPair] as AppEventState?
    }

    /**
     * 所有事件状态中的事件总数
     */
    @Synchronized
    fun getEventCount(): Int {
        var count = 0
        stateMap.values.forEach { eventState ->
            count += (eventState as AppEventState).getEventCount()
        }
        return count
    }

    // 把 target 对应的值当作 键 -> 浮点数组 的表，取 key 下的第一个值
    @Synchronized
    fun getFloatValue(key: String?, target: Any?):Float{
        // Example: if target maps to {"k" -> [1.5, 2.0]}, key "k" gives 1.5; an absent target, a
        // null sub-map, an absent key, or a null or empty array all give NaN.
        if (!stateMap.containsKey(target)) {
            return Float.NaN
        }
        val subStateMap =
            stateMap.get(target) as HashMap<String?, FloatArray?>?
                ?: return Float.NaN
        if (subStateMap.containsKey(key)) {
            val floats = subStateMap.get(key)
            if (floats == null || floats.isEmpty()) {
                return Float.NaN
            }
            return floats[0]
        }
        return Float.NaN
    }

    @Synchronized
    fun getOrCreateState(accessTokenAppIdPair: AccessTokenAppIdPair): AppEventState? {
        var eventState = stateMap[accessTokenAppIdPair] as AppEventState?
        if (eventState == null) {
            val context = SdkContextProvider.getApplicationContext()
            val eventSetting = CrashHandlerConfig.loadConfig(context)

            // When loadConfig returns null, nothing is stored and null is returned, so the next
            // call for the same pair tries again.
            if (eventSetting != null) {
                val storage = EventsStorage.Companion.createStorage(context)
                eventState = AppEventState(eventSetting, storage)
            }
        }
        if (eventState == null) {
            return null
        }

        stateMap[accessTokenAppIdPair] = eventState
        return eventState
    }

    @Synchronized
    fun getKeys(): MutableSet<Any?> {
        return stateMap.keys
    }
}
