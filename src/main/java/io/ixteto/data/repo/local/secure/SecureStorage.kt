package io.ixteto.data.repo.local.secure

/** The app's encrypted preferences, under the name the marketing consent sheet casts its storage to. */
typealias SecureStorage = SecurePrefs
