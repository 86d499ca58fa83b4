package app.db.insert

/*
 * The DAOs that live in the package dao, under the names by which some callers import them from this
 * package.
 */

typealias ChannelTimeStampDao = dao.ChannelTimeStampDao

typealias FeedViewTimeDao = dao.FeedViewTimeDao

typealias UploadCompleteDAO = dao.UploadCompleteDao
