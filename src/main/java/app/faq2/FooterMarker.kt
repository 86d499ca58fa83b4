package app.faq2

/** The FAQ list's closing entry, as FaqItems and FaqItemsSupplier name it. */
typealias FooterMarker = FaqFooter
