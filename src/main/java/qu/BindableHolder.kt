package qu

/** A text tap listener (spans.BindableHolder). */
typealias BindableHolder = spans.BindableHolder
