package app.otp.verify

import app.upload2.HashTagViewHolder

// ProviderLambda under the names its other callers give it (the same kinds: 10 the pick guide's
// view model, 12 the second pick tab's list renderer, 15 the followers list's adapter, 16 its
// empty-list messages).

typealias LazyValueFactory = ProviderLambda

typealias SharedViewModelInitializer = ProviderLambda

typealias FragmentValueFactory = ProviderLambda

/** A hashtag row's context (the row's view), as the lambda group's kind for its title reads it. */
internal fun HashTagViewHolder.requireContext(): android.content.Context = itemView.context
