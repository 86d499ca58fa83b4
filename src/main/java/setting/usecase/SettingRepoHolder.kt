package setting.usecase

import io.ixteto.data.repo.setting.SettingRepository

/**
 * Holds only a repository reference and adds no behaviour of its own.
 */
class SettingRepoHolder(
  val repository: SettingRepository
)
