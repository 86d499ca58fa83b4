package com.fenriro.sdk.export;

public final class R {
  private R() {
  }
  public static final class drawable {
    public static final int ic_export_notification = 2131231188;
    private drawable() {
    }
  }
  public static final class string {
    public static final int error_not_valid_token = 2131951928;
    public static final int export_action_name = 2131951986;
    public static final int export_codec_error = 2131951987;
    public static final int export_notification_fail = 2131951988;
    public static final int export_notification_started = 2131951989;
    public static final int export_notification_success = 2131951990;
    public static final int export_result_error = 2131951991;
    public static final int export_unknown_error = 2131951992;
    public static final int internal_error = 2131952141;
    public static final int preview_error = 2131952450;
    private string() {
    }
  }
}
