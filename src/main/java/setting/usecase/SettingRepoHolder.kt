package setting.usecase

import io.ixteto.data.repo.setting.SettingRepository

/**
 * Holds the setting repository and hands the inquiry calls on to it.
 */
class SettingRepoHolder(
  val repository: SettingRepository
) {
  /** The repository, under the name the blocked-users view model reads it by. */
  val settingRepository: SettingRepository
    get() = repository

  /** The inquiry types the user picks from. */
  suspend fun getQnaTypeList() = repository.getQnaTypeList()

  /** Posts an inquiry; the answer carries the image upload address when [isAttachImage]. */
  suspend fun postQna(type: String, content: String, isAttachImage: Boolean) = repository.postQna(type, content, isAttachImage)

  /** Uploads an inquiry's image file. */
  suspend fun uploadQnaImage(uploadUrl: String, filePath: String) = repository.uploadQnaImage(uploadUrl, filePath)
}
