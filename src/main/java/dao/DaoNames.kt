package dao

/*
 * The DAOs that live in the package app.db.insert, under the names by which some callers import them
 * from this package (the sound history table's DAO is IxdeRenDAO).
 */

typealias SoundHistoryDAO = app.db.insert.IxdeRenDAO

typealias SoundWaveformDAO = app.db.insert.SoundWaveformDAO
