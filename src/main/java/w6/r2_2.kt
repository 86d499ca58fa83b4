package w6

/** The app's runnables that R8 placed in ExoPlayer's package: app.runnable.IntroduceObserver (kind 27, the friend-tag screen's search box). */
typealias r2_2 = app.runnable.IntroduceObserver
