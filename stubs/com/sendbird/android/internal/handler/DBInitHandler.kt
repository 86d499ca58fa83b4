// Stand-in for the chat SDK's DBInitHandler (com.sendbird.android.internal.handler; the SDK is served by no
// registry): names the cache database and hears its life cycle.
package com.sendbird.android.internal.handler

internal interface DBInitHandler {
    val dbName: String
    val dbVersion: Int
    fun onStarted()
    fun onCreate()
    fun onUpgrade(oldVersion: Int, newVersion: Int)
    fun onOpened()
    fun onCompleted()
}
