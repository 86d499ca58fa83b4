package app.signup

/**
 * Used as the collectLatest action for genderFlow and runs once per emitted value.
 */
class SelectionCoroutine(private val owner: SignUpNicknameFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        owner.getSignUpViewModel()
    }
}
