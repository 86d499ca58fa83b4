/*
 * Wraps two SQLCipher database handles so that subclasses can run table operations without writing
 * raw SQL. Every query goes through reader, and every insert, update, upsert and delete goes
 * through writer. Subclasses name their table and convert between rows and entities through
 * cursorToEntity and toContentValues. Callers still pass the table name on each call, and the
 * companion supplies fragments and a helper for building selection strings.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * [SQLiteDatabase]를 이용하여
 * [query], [insert], [insertOrThrow], [update], [upsert], [delete] 기본 Sql 명령을 사용하는 Queryable.
 *
 * 단, Query 문자열을 파라미터음 포함한 String 으로 넘겨주는 것이 아니라, selection, selectionArgs 와 같이 넘겨주도록 한다.
 */
internal abstract class SqlcipherContentProvider<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase
) {
    abstract val tableName: String

    /**
     * Returns null when the current cursor row cannot be turned into an entity.
     */
    abstract fun cursorToEntity(cursor: Cursor): T?

    abstract fun toContentValues(content: T): ContentValues

    fun delete(tableName: String, selection: String?, selectionArgs: Array<String>?): Int {
        return writer.delete(tableName, selection, selectionArgs)
    }

    fun insert(tableName: String, values: ContentValues?): Long {
        // Returns the new row ID, or -1 on error instead of throwing.
        return writer.insert(tableName, null, values)
    }

    fun insertOrThrow(tableName: String, values: ContentValues?): Long {
        // Same as insert, but a failed insert throws an SQLException rather than returning -1.
        return writer.insertOrThrow(tableName, null, values)
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // No grouping or HAVING clause is applied; the third overload is the one that accepts
        // them.
        return reader.query(
            tableName, columns, selection, selectionArgs, null, null,
            sortOrder
        )
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        limit: String?
    ): Cursor? {
        return reader.query(
            tableName, columns, selection, selectionArgs, null, null,
            sortOrder, limit
        )
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor? {
        return reader.query(
            tableName,
            columns,
            selection,
            selectionArgs,
            groupBy,
            having,
            orderBy,
            limit
        )
    }

    fun update(
        tableName: String,
        values: ContentValues,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        // A row whose update would break a constraint is left unchanged and the statement carries
        // on, so the returned count covers only the rows actually changed.
        return writer.updateWithOnConflict(
            tableName, values, selection, selectionArgs,
            SQLiteDatabase.CONFLICT_IGNORE
        )
    }

    fun upsert(tableName: String, values: ContentValues): Long {
        // On a clash with an existing unique or primary key, the old row is removed and replaced
        // by values; returns the new row ID, or -1 on error.
        return writer.insertWithOnConflict(
            tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    companion object {
        const val _AND_ = " AND "
        const val _OR_ = " OR "
        const val _IN_ = " IN "
        const val ASC = "ASC"
        const val DESC = "DESC"

        @JvmStatic
        fun toQueryString(args: List<*>): String {
            // Each element is wrapped in double quotes, e.g. listOf("a", "b") becomes ("a","b")
            // for use after _IN_.
            return args.joinToString(
                separator = ",",
                prefix = "(",
                postfix = ")",
                transform = { '"'.toString() + it + '"' })
        }
    }
}
