/*
 * Profile event carrying an uploaded avatar URI string, printed as OnUploadedAvatar.
 */
package app.editprofile.avatar

/**
 * On upload avatar.
 */
data class UploadedAvatar(val uriString: String) : ProfileEvent {
    override fun toString() = "OnUploadedAvatar(uriString=$uriString)"
}
