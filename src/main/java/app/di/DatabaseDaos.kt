/*
 * Each extension forwards to the database's own getter and returns its result unchanged, so the
 * DAOs are reached under these names; renaming one breaks the calls that use it.
 */
package app.di

import io.ixteto.database.ApplicationDatabase
import io.ixteto.database.IxteToDatabase
import io.ixteto.database.IxteToMemoryDatabase
import io.ixteto.database.VEDatabase

// The databases' DAOs under the names that daoDefinitions reads them by.

fun VEDatabase.soundWaveformDao() = getSoundWaveformDao()

fun IxteToDatabase.channelTimestampDao() = getChannelTimestampDao()

fun IxteToMemoryDatabase.feedViewTimeDao() = getFeedViewTimeDao()

fun ApplicationDatabase.ixdeRenDao() = getIxdeRenDao()

fun ApplicationDatabase.searchPickDao() = getSearchPickDao()

fun ApplicationDatabase.uploadCompleteDao() = getUploadCompleteDao()

fun ApplicationDatabase.searchBrowseDao() = getSearchBrowseDao()
