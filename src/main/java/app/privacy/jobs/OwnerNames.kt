package app.privacy.jobs

// FragmentActivityProvider under the names other screens give it: the owner (the fragment or its
// activity, by the same kinds) whose store a view model is resolved from.

typealias SelectorFunction = FragmentActivityProvider

typealias OwnerProducer = FragmentActivityProvider
