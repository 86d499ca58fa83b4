package api

/** The backend's ImageUploadService (Retrofit); the app declares no request of it that it sends. */
interface ImageUploadService
