/*
 * Data holder wrapping one SectionFactory, compared and copied by that factory.
 */
package app.ui.actions

import factories.SectionFactory

data class DeleteSectionConfig(val factory: SectionFactory)
