package extensions

/** A profile or feed id is valid when it is positive; 0 stands for "none". */
fun Int.isValid(): Boolean = this > 0
