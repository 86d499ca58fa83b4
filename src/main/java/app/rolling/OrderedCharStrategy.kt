package app.rolling

/** Rolls as [base] does; the attendance reward's counter is set up with it. */
class OrderedCharStrategy(base: RollingStrategy) : RollingStrategy by base
