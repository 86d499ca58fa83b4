package setting.usecase

import io.ixteto.data.repo.setting.SettingRepository

/**
 * Holds only a repository reference and adds no behaviour of its own.
 */
class SettingRepoHolder(
  val repository: SettingRepository
) {
  /** The repository, under the name the blocked-users view model reads it by. */
  val settingRepository: SettingRepository
    get() = repository
}

