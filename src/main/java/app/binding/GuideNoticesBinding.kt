package app.binding

/** The pick guide's notices row (layout_pick_guide_notices), under the name its adapter uses. */
typealias GuideNoticesBinding = NoticesBinding
