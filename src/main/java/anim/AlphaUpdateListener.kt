package anim

/** An animated alpha updater (app.animation.AlphaUpdateListener). */
typealias AlphaUpdateListener = app.animation.AlphaUpdateListener
