package mellevio

/** The Glide target that resumes a suspended load, under the name the trimming view model uses. */
typealias ContinuationTarget<T> = ResourceContinuationTarget<T>
