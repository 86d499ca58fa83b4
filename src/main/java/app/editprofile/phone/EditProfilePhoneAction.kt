package app.editprofile.phone

/** The intents of the phone number screen: the country code, the number, and sending the code. */
interface SetLoadingJob

typealias EditProfilePhoneAction = SetLoadingJob
