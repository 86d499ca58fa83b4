package account

import auth.signup.SignUpParams

/**
 * The sign-up's account request under the names the nickname step gives its agreements
 * (NicknameFlowJob: bits 2, 4 and 8 of the accepted terms): the 14-and-over bit is the age
 * agreement, the other two the terms of service and the privacy policy, in bit order.
 */
fun AccountAction(nickname: String, checkNickname: Boolean, adults: Boolean, age14: Boolean): SignUpParams =
    SignUpParams(nickname = nickname, isOver14Years = age14, isTermsOfService = checkNickname, isPrivacyPolicy = adults)
