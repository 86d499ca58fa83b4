package app.benefits

/** The benefits screen's shortcuts, in the order of its buttons. */
enum class BenefitsShortcut { ATTENDANCE, MISSION, POINT, WALLET }
