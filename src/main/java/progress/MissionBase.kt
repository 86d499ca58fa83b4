package progress

/**
 * The data of a mission card: the attendance mission ([Mission1Data]) or the viewing-time mission
 * ([MissionProgressData]).
 */
abstract class MissionBase
