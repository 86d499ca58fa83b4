package upload

import app.upload4.UploadEvent
import io.ixteto.core.data.model.Profile

/** The friends tagged on the friend-tag screen, back for the post (UploadRepository keeps them). */
data class UpdateTaggedProfiles(val profiles: List<Profile>) : UploadEvent
