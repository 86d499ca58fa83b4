/*
 * A ProfileAction carrying a Profile that may be null, compared by value.
 */
package app.ui.actions

import io.ixteto.core.data.model.Profile

data class SelectProfile(val selectProfile: Profile?): ProfileAction
