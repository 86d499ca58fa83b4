package io.ixteto.ui.fragments.main.benefits.model

/** Pull-to-refresh of the benefits screen: the event list loads again. */
data object BenefitsRefreshEvent
