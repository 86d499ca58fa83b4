package signupflow

import app.signup.state.NicknameRule

/** The sign-up's fixed values (NicknameRule), under the names the view model's lazies take them by. */
object SignUpInitializers {
    /** The terms that must be accepted (age, service, privacy: 2 + 4 + 8). */
    val DEFAULT: () -> Int get() = NicknameRule.LENGTH_LIMIT

    val GENDER: () -> Int get() = NicknameRule.DUPLICATE_MESSAGE

    val BIRTHDAY: () -> Int get() = NicknameRule.LENGTH_MESSAGE

    val REGION: () -> Int get() = NicknameRule.INVALID_MESSAGE

    val COUNTRY: () -> Regex get() = NicknameRule.SHORT_NICKNAME_PATTERN

    val NICKNAME: () -> Regex get() = NicknameRule.NICKNAME_PATTERN
}
