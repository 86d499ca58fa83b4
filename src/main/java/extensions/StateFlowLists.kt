package extensions

import kotlinx.coroutines.flow.MutableStateFlow

/** Adds [item] at the end of the list the flow holds (a new list, so collectors see the change). */
fun <T> MutableStateFlow<List<T>>.append(item: T) {
    value = value + item
}
