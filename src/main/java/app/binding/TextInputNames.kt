package app.binding

/** The search box's text field under the name the search box's runnables read it by (IntroduceObserver kind 27). */
val TextInputBaseBinding.et get() = input
