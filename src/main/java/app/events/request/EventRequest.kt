package app.events.request

/** What the mission screen sends to WeeklyStatsViewModel (GetMissionData, GetAttendanceData). */
interface EventRequest
