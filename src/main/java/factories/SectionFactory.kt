package factories

/** Builds the page of one section of a paged screen. */
typealias SectionFactory = () -> androidx.fragment.app.Fragment
