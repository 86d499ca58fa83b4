package common.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** Drops the last item of the list the flow holds (the effect timeline's undo); an empty list stays empty. */
fun <T> MutableStateFlow<List<T>>.removeLastItem() {
    value = value.dropLast(1)
}

/** Appends [item] to the list the flow holds. */
fun <T> MutableStateFlow<List<T>>.addItem(item: T) {
    value = value + item
}
