package api

/** The backend's AppSearchService (Retrofit); the app declares no request of it that it sends. */
interface AppSearchService
