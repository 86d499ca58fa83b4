package app.main.ui

/** What a fragment tells its BaseBindingFragmentViewModel: its lifecycle owner, its insets. */
interface LifeCycleReceiver

typealias FragmentEvent = LifeCycleReceiver
