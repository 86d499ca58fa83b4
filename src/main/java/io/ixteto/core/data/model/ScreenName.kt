/*
 * Fixed set of screen identifiers with no fields or methods, so each entry carries only its name
 * and ordinal.
 */
package io.ixteto.core.data.model

enum class ScreenName {
  /**
   * First entry, so its ordinal is 0; inserting or reordering entries shifts every later ordinal.
   */
  NO_NAME,
  SPLASH,
  MAIN,
  LOGIN,
  REGISTER,
  REGISTER_COMPLETE,
  AUTH_PHONE,
  HOME,
  HOME_RECOMMEND,
  HOME_FOLLOW,
  SEARCH,
  CAMERA,
  EVENT,
  BENEFITS,
  PROFILE,
  PROFILE_EDIT,
  SETTING,
  SETTING_ACCOUNT,
  SETTING_PERSONAL,
  /**
   * valueOf matches names exactly as spelled here, so callers must use this spelling.
   */
  SETTING_LAUNGAUGE,
  SETTING_DELETE_PROFILE,
  SETTING_BLOCK_PROFILE,
  SETTING_ACTIVITY_STAMP,
  SETTING_HELP,
  SETTING_FAQ,
  SETTING_QNA,
  SETTING_WRITE_QNA,
  SETTING_TERMS,
  SETTING_POLICY,
  SETTING_IXTETO_LEVEL,
  SETTING_NOTIFICATION,
  SETTING_PRIVACY,
  SETTING_THEME,
  WEBVIEW,
  SEARCH_MAIN_ALL,
  SEARCH_MAIN_CREATOR,
  SEARCH_MAIN_PALY,
  SEARCH_RESULT,
  SEARCH_RESULT_ALL,
  SEARCH_RESULT_HASHTAG,
  SEARCH_RESULT_PROFILE,
  SEARCH_RESULT_SOUND,
  ATTENDANCE,
  TODAY_CELEB,
  PLAY_LIST,
  HASHTAG_LIST,
  VIDEO_LIST,
  SOUND_VIDEO_LIST,
  WALLET,
  FANC_AUTH,
  CHAT,
  CHAT_PREVIEW,
  ALARM;
}
