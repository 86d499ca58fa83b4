package analytics

/** The customer-service analytics events (AnalyticsRequest's profile-and-code form, e.g. 21 = cs_tab). */
typealias RequestEvent = AnalyticsRequest
