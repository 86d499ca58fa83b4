package app.actions

import android.os.Bundle
import base.BaseActivity

/**
 * The base of the screens that open their own Koin modules and may join the scope of the screen
 * that started them (the video lists, the video editor's screens): before the layout is set,
 * [initKoin] loads the modules and [resolveScope] links the scope; after it, the fragment result
 * listener is registered and the data is loaded.
 */
abstract class DeleteAllLinksAction : BaseActivity() {

    /** The id of this screen's own scope, the one a started screen may link to. */
    val defaultScopeId: String
        get() = scope.id

    /**
     * The id of the scope that a screen creates for its list (the single video screen's), apart from its own scope's
     * id, which Koin already holds; its list's view model is declared under it.
     */
    val scopeId: String
        get() = "${scope.id}:list"

    /** The name the screen goes by when the intent names none. */
    val defaultName: String
        get() = defaultScopeId

    open fun initKoin() {}

    open fun unloadModules() {}

    open fun resolveScope() {}

    open fun registerFragmentResultListener() {}

    open fun observerLiveData() {}

    open fun loadData() {}

    open fun reloadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        initKoin()
        resolveScope()
        super.onCreate(savedInstanceState)
        registerFragmentResultListener()
        observerLiveData()
        loadData()
    }

    override fun onDestroy() {
        unloadModules()
        super.onDestroy()
    }
}
