/*
 * Adapts a Boolean callback to the fragment's progress-visibility setter.
 */
package sound.mapping

class ReceiverBooleanInvoker(private val receiver: ThemeMusicFragment) : (Boolean) -> Unit {
    override fun invoke(args: Boolean) {
        receiver.setProgressVisible(args)
    }
}
