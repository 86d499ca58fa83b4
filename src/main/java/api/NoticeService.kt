package api

/** The backend's NoticeService (Retrofit); the app declares no request of it that it sends. */
interface NoticeService
