package bottomsheet

/** What a bottom sheet tells its view model: its view's lifecycle owner (ReceiveLifeCycleOwner). */
typealias LifeCycleOwnerHolder = ReceiveLifeCycleOwner
