package io.ixteto.core.request

/**
 * Body of an application for the official badge: the applicant's channel links and a description.
 */
data class ApplyForOfficialRequest(
    val instagramUrl: String,
    val tiktokUrl: String,
    val youtubeUrl: String,
    val etcUrl1: String,
    val etcUrl2: String,
    val description: String,
)
