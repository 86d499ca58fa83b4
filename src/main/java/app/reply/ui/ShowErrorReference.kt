package app.reply.ui

// viewModel.showError에 대한 함수 참조.
// kind 값과 관계없이 두 경우 모두 같은 동작을 한다.
internal class ShowErrorReference(
    private val viewModel: ReplyViewModel,
    private val kind: Int,
) : FailureHandler {
    override fun invoke(throwable: Throwable) {
        // Both branches call showError the same way, so kind never changes the result.
        when (kind) {
            0 -> {
                viewModel.showError(throwable = throwable)
            }
            else -> {
                viewModel.showError(throwable = throwable)
            }
        }
    }
}
