/*
 * Adapts the view model's loading indicator to a () -> Unit callback, chosen by kind.
 */
package app.hashtag.grid

class LoadingCallbackRef(receiver: HashTagViewModel, kind: Int) : () -> Unit {

    @Override
    override fun invoke() {
        // Kinds 0 and 2 show the loader; any other value, such as 1, hides it.
        when (kind) {
            0 -> {
                receiver.showLoading()
            }

            2 -> {
                receiver.showLoading()
            }

            else -> {
                receiver.hideLoading()
            }
        }
    }

   private val receiver = receiver
  private val kind = kind
}
