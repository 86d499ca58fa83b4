/*
 * Turns an inflated layout's root view into the generated binding object for that layout. The
 * static layoutIds table first translates an R.layout resource id into a local index from 1 to
 * 338. getDataBinder then picks one of five static binder methods, or one of two inline switches,
 * by the block of fifty that the index falls in. Each case checks the root view's tag before it
 * builds the binding. Six layouts can also be bound from an array of root views. getLayoutId and
 * convertBrIdToString answer lookups for tags and variable ids, and the nested Views class lets
 * this class call ViewDataBinding.mapBindings.
 */
package io.ixteto;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import io.ixteto.lib.blur.BlurView;
import io.ixteto.th.R;
import io.ixteto.ui.customview.BottomNavigationView;
import io.ixteto.ui.customview.BubbleBGTextView;
import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.ui.customview.FeedTouchView;
import io.ixteto.ui.customview.HomeGuideView;
import io.ixteto.util.customview.rolling.RollingView;
import io.ixteto.util.customview.textview.ExpandableDescriptionView;
import io.ixteto.util.widget.WebpAnimationView;

import java.util.ArrayList;
import java.util.List;

import app.binding.AccessSettingsBinding;
import app.binding.AccountSettingsBinding;
import app.binding.ActivityMainBinding;
import app.binding.FragmentHostBinding9;
import app.binding.TabsBinding2;
import app.binding.BoosterPointsBinding;
import app.binding.ApplyOfficialBinding;
import app.binding.PrivacySettingBinding;
import app.binding.SettingOtpBinding2;
import app.binding.AlbumBinding;
import app.binding.AlertLinkListBinding;
import app.binding.ToolbarBinding2;
import app.binding.ArImageItemBindingImpl;
import app.binding.AttendanceBinding;
import app.binding.AvatarBinding;
import app.binding.AvatarBinding3;
import app.binding.AvatarFrameBinding;
import app.binding.AvatarItemBinding;
import app.binding.BackTitleListBinding;
import app.binding.BadgeCountBinding;
import app.binding.BenefitItemBinding;
import app.binding.BenefitsBinding;
import app.binding.BindingOwner;
import app.binding.BlockedListBinding;
import app.binding.BlockedUserItemBinding;
import app.binding.LibraryCameraBinding;
import app.binding.TabPagerBinding2;
import app.binding.ShareReportBinding;
import app.binding.BottomSheetSearchBinding;
import app.binding.SearchHeaderBinding;
import app.binding.ButtonTextBinding2;
import app.binding.CalendarBinding;
import app.binding.CameraRecordBinding;
import app.binding.CardBinding;
import app.binding.CardJoinBinding;
import app.binding.ChatBinding;
import app.binding.ChatBinding2;
import app.binding.ChatHeaderBinding;
import app.binding.ChatItemBinding;
import app.binding.ChatMessageBinding;
import app.binding.ChatMessageBinding2;
import app.binding.CircleImageBinding;
import app.binding.CircularProgressBinding;
import app.binding.ColorPickerBinding;
import app.binding.CommentActionsBinding;
import app.binding.CommentActionsBinding2;
import app.binding.ConfirmDialogBinding;
import app.binding.ConfirmDialogBinding2;
import app.binding.ConfirmDialogBinding3;
import app.binding.ConfirmDialogBinding4;
import app.binding.CountImageBinding;
import app.binding.CountdownBindingImpl;
import app.binding.CountryProvincesBinding;
import app.binding.CoupleAlertSheetBinding;
import app.binding.CreatorRadiantBinding;
import app.binding.DatePickerBinding;
import app.binding.DeleteConfirmBinding;
import app.binding.DeleteContentBinding;
import app.binding.DetailBinding;
import app.binding.DetailButtonBinding;
import app.binding.DialogBinding;
import app.binding.DialogBinding2;
import app.binding.ButtonBarBinding;
import app.binding.DividerItemBinding;
import app.binding.EditElementBinding;
import app.binding.EditProfileBinding;
import app.binding.EditProfileBinding2;
import app.binding.EditProfileBinding3;
import app.binding.EditProfileBinding4;
import app.binding.EditProfileBinding5;
import app.binding.EmptyBinding;
import app.binding.EmptyLayoutBinding;
import app.binding.EmptyMessageBinding;
import app.binding.EmptyStateBinding2;
import app.binding.ErrorListBinding;
import app.binding.FancInfoBinding;
import app.binding.SettingOtpBinding;
import app.binding.FeeDetailBinding;
import app.binding.FeedCardBinding;
import app.binding.FeedImageBinding;
import app.binding.FeedImageTextBinding;
import app.binding.FeedItemBinding;
import app.binding.FeedPreviewBindingImpl;
import app.binding.BooleanFieldBinding;
import app.binding.FollowButtonBinding;
import app.binding.FollowListBinding;
import app.binding.FollowStatsBinding;
import app.binding.AttendanceBinding2;
import app.binding.BenefitsBinding2;
import app.binding.PhotoViewBinding;
import app.binding.FragmentContainerBinding;
import app.binding.FragmentContainerBinding2;
import app.binding.FragmentContainerBinding3;
import app.binding.FragmentContainerBinding4;
import app.binding.FragmentContainerBinding6;
import app.binding.ListScreenBindingImpl;
import app.binding.FragmentHome2Binding;
import app.binding.FragmentHomeFeedBinding;
import app.binding.FragmentHostAltBinding;
import app.binding.FragmentHostBinding2;
import app.binding.FragmentHostBinding3;
import app.binding.FragmentHostBinding4;
import app.binding.FragmentHostBinding5;
import app.binding.FragmentHostBinding6;
import app.binding.FragmentHostBinding7;
import app.binding.LevelInfoPageBinding;
import app.binding.FragmentHostBinding8;
import app.binding.FrameContainerBinding;
import app.binding.GenderSelectBinding;
import app.binding.GenderSelectionBinding;
import app.binding.GuidelinesBinding;
import app.binding.HashTagBinding;
import app.binding.HashtagItemBinding;
import app.binding.HelpCenterBinding;
import app.binding.HistoryItemBinding;
import app.binding.HistoryListBinding;
import app.binding.HomeBinding;
import app.binding.HomeGuideBinding;
import app.binding.ImageButtonBinding;
import app.binding.ImageButtonDrawableBinding;
import app.binding.ImageTextBinding;
import app.binding.ImageTextPairBinding;
import app.binding.IndicatorBinding;
import app.binding.InquiryBinding;
import app.binding.ProgressBinding2;
import app.binding.TextOnlyBinding;
import app.binding.ProfileHeaderBinding5;
import app.binding.EmptyCreatorBinding;
import app.binding.SelectableImageBinding;
import app.binding.SingleTextBinding5;
import app.binding.ItemImageTextBindingImpl;
import app.binding.LinkProviderBinding;
import app.binding.ProgressIndicatorBinding3;
import app.binding.WatchItemBinding;
import app.binding.ShimmerAvatarBinding;
import app.binding.ButtonTextBinding4;
import app.binding.LoadingBinding;
import app.binding.AvatarShimmerBinding;
import app.binding.CityTextBinding;
import app.binding.BannerSliderBinding;
import app.binding.ExpandableTextBinding;
import app.binding.DeleteAllDialogBinding;
import app.binding.ShimmerFeedItemBindingImpl;
import app.binding.ToggleTextBinding2;
import app.binding.CardBinding2;
import app.binding.VotingBinding;
import app.binding.CardTitleBinding;
import app.binding.ShimmerPlayBinding;
import app.binding.TextOnlyBinding2;
import app.binding.ImageOverlayBinding;
import app.binding.DeleteItemBinding;
import app.binding.SectionTitleBinding;
import app.binding.LinearContainerBinding;
import app.binding.IconBinding2;
import app.binding.DeletableImageItemBinding;
import app.binding.SingleImageBinding;
import app.binding.EmojiBinding;
import app.binding.SingleViewBinding;
import app.binding.JoinGroupBinding;
import app.binding.KeywordBinding;
import app.binding.LabelBinding;
import app.binding.LabelPairBinding;
import app.binding.ConfirmDialogBinding5;
import app.binding.ImportantBannerBinding;
import app.binding.NoticeGroupBinding2;
import app.binding.MaintenanceBinding;
import app.binding.ViewingTimeBinding;
import app.binding.PickStepsBinding;
import app.binding.LinearBinding2;
import app.binding.LayoutVideoWithRefreshBinding;
import app.binding.LevelBadgeBinding;
import app.binding.LevelInfoBinding;
import app.binding.LevelLabelBinding;
import app.binding.LinearBinding;
import app.binding.LinkPreviewBinding;
import app.binding.LinkScreenBinding;
import app.binding.ListBinding;
import app.binding.LoadingItemBinding;
import app.binding.LoadingStubBinding;
import app.binding.LoginBinding;
import app.binding.LoginFormBinding;
import app.binding.LoginOptionsBinding;
import app.binding.LoginPhoneBinding;
import app.binding.MainScreenBinding2;
import app.binding.MainTabsBinding;
import app.binding.MaterialTextCardBinding;
import app.binding.MediaItemBinding;
import app.binding.MessageDialogBinding;
import app.binding.MethodListBinding;
import app.binding.MissionCardBinding;
import app.binding.MissionLayoutBinding;
import app.binding.MusicItemBinding;
import app.binding.NavBarBinding;
import app.binding.NoticesBinding;
import app.binding.NotificationItemBinding;
import app.binding.TitleAnimationBinding;
import app.binding.ProgressToolbarBinding2;
import app.binding.OtherProfileBinding;
import app.binding.OtpBinding;
import app.binding.PhoneNumberBinding;
import app.binding.PhoneNumberBinding2;
import app.binding.PickGuideBinding;
import app.binding.ValbeTorBinding;
import app.binding.PlaceholderImageBinding;
import app.binding.PlainTextBinding;
import app.binding.PlayerViewBinding;
import app.binding.PointHistoryItemBinding;
import app.binding.PointPopupBinding;
import app.binding.PointsBoosterBinding;
import app.binding.PointsHintBindingImpl;
import app.binding.PopularCreatorHeaderBindingImpl;
import app.binding.PostUploadBinding;
import app.binding.PrivacySettingsBinding;
import app.binding.PrivacySettingsBinding2;
import app.binding.PrivacySettingsBinding3;
import app.binding.ProfileAlertBinding;
import app.binding.ProfileBinding2;
import app.binding.ProfileBinding3;
import app.binding.ProfileBinding4;
import app.binding.ProfileBinding5;
import app.binding.ProfileCardBinding;
import app.binding.ProfileCardBinding2;
import app.binding.ProfileEditBindingImpl;
import app.binding.ProfileHeaderBinding2;
import app.binding.ProfileHeaderBinding3;
import app.binding.ProfileItemBinding3;
import app.binding.ProfileItemBinding4;
import app.binding.ProfileItemBinding5;
import app.binding.ProfileItemBinding6;
import app.binding.ProfileItemBindingImpl;
import app.binding.ProfileListBinding;
import app.binding.ProfileListBinding2;
import app.binding.ProfileSummaryBinding;
import app.binding.ProgressExitBinding;
import app.binding.ProgressPagerBinding;
import app.binding.QnaAnswerItemBinding;
import app.binding.QnaWriteBinding;
import app.binding.RadioItemBinding;
import app.binding.RecyclerBinding;
import app.binding.RecyclerBinding2;
import app.binding.ButtonTextBinding5;
import app.binding.RotatingArrowBinding;
import app.binding.RecyclerListBinding2;
import app.binding.RecyclerListBinding3;
import app.binding.RecyclerListBinding4;
import app.binding.RecyclerPanelBinding;
import app.binding.RecyclerViewBinding;
import app.binding.RefreshListBinding2;
import app.binding.RegionListBinding;
import app.binding.RegionSelectionBinding;
import app.binding.ReplyItemBinding;
import app.binding.ReplySheetBinding;
import app.binding.ReportReasonBinding;
import app.binding.SearchHistoryBinding;
import app.binding.SearchInputBinding2;
import app.binding.SearchTabBinding;
import app.binding.SearchTabsBinding2;
import app.binding.SecondaryFragmentBinding;
import app.binding.NotificationSettingsBinding;
import app.binding.SettingPrivacyBinding;
import app.binding.SettingsBinding;
import app.binding.ShareBinding;
import app.binding.ShimmerBinding;
import app.binding.ShimmerBinding2;
import app.binding.ShimmerItemBinding;
import app.binding.ShimmerItemBindingImpl;
import app.binding.ShimmerLayoutBinding;
import app.binding.ShimmerOnlyBinding;
import app.binding.ShimmerPlaceholderBinding;
import app.binding.ShimmerSongBinding;
import app.binding.DatePickerBinding3;
import app.binding.SimpleFragmentBinding;
import app.binding.SimpleTextBinding;
import app.binding.SingleLayoutBinding;
import app.binding.SingleTextBinding;
import app.binding.SingleTextBinding3;
import app.binding.SoundDetailBinding2;
import app.binding.SoundItemBinding2;
import app.binding.SoundPlayerBinding;
import app.binding.SoundSelectBinding;
import app.binding.StarNavigationBinding;
import app.binding.StatusTextBinding;
import app.binding.StickerBinding;
import app.binding.StickerBinding2;
import app.binding.SwipeListBinding;
import app.binding.TabTextBinding;
import app.binding.TabsBinding;
import app.binding.TabsFragmentBinding;
import app.binding.TagBinding;
import app.binding.TaggedTextBinding;
import app.binding.TertiaryFragmentBinding;
import app.binding.TextInfoBinding2;
import app.binding.TextInputBinding;
import app.binding.TextInputBindingImpl;
import app.binding.TextItemBinding;
import app.binding.TextItemBindingImpl;
import app.binding.ThumbnailTextBinding;
import app.binding.TitleBarBinding;
import app.binding.TitleBinding;
import app.binding.TitleBinding2;
import app.binding.TitleItemBinding;
import app.binding.TitleTextBinding;
import app.binding.TodayCelebTabBindingImpl;
import app.binding.ToolbarBinding;
import app.binding.ToolbarBinding3;
import app.binding.ToolbarListBinding;
import app.binding.ToolbarListBinding2;
import app.binding.ToolbarPagerBinding;
import app.binding.ToolbarRecyclerBinding;
import app.binding.ToolbarWithActionBinding;
import app.binding.TopicItemBinding;
import app.binding.TrackItemBinding;
import app.binding.TrimmingScreenBinding;
import app.binding.TwoButtonDialogBinding;
import app.binding.UploadFeedBinding;
import app.binding.UserAvatarBinding;
import app.binding.UserCardBinding;
import app.binding.UserItemBinding;
import app.binding.UserItemBinding2;
import app.binding.UserProfileBinding;
import app.binding.FrameTextBinding;
import app.binding.VideoCardBinding;
import app.binding.VideoDetailBinding;
import app.binding.VideoEditorBinding;
import app.binding.VideoEditorBinding2;
import app.binding.VideoFeedBinding;
import app.binding.VideoItemBinding;
import app.binding.VideoListBinding;
import app.binding.NotificationBaseBinding;
import app.binding.TaggedTextBaseBinding;
import app.binding.ViewBackgroundBinding;
import app.binding.MissionBinding;
import app.binding.RecyclerListBinding5;
import app.binding.RecyclerCardBinding;
import app.binding.ViewVeEditorEffectActionViewBinding;
import app.binding.ViewVeEditorFilterActionViewBinding;
import app.binding.TitleBarBinding2;
import app.binding.ViolationItemBinding;
import app.binding.WarningDialogBinding;
import app.binding.WaveformItemBinding;
import app.binding.WebViewBinding;
import app.binding.WeeklyMissionBinding;
import app.binding.WeeklyMissionScreenBinding;

import androidx.viewbinding.ViewBindings;

import app.databinding.LayoutTagMap;

/**
 * As a DataBinderMapper, it receives a root view and a layout resource id and returns the matching
 * binding, or null for a layout it does not list. No method keeps state between calls. The only
 * shared data is the static layoutIds table, which the static block fills once when the class
 * initializes and which is only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are local indices from 1 to 338. Every switch in
     * this class matches on these local indices, not on resource ids. A value changed here must
     * therefore be changed in the matching case label as well, or the layout lands in the wrong
     * case, or in a default that returns null.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 338 equals the number of put calls below, so the array does not
        // have to grow while it is filled. The values run from 1 upward with no gaps, and that is
        // what lets getDataBinder split them into blocks of fifty.
        layoutIds = new SparseIntArray(338);
        // Index 0 is never assigned. SparseIntArray.get returns 0 for a key it does not hold, and
        // getDataBinder treats any value not above 0 as an unknown layout. Starting at 1 keeps a
        // real layout from being mistaken for an absent one.
        layoutIds.put(R.layout.activity_attendance, 1);
        layoutIds.put(R.layout.activity_chat_channels, 2);
        layoutIds.put(R.layout.activity_chat_detail, 3);
        layoutIds.put(R.layout.activity_chat_selection, 4);
        layoutIds.put(R.layout.activity_deep_link, 5);
        layoutIds.put(R.layout.activity_edit_profile, 6);
        layoutIds.put(R.layout.activity_edit_profile_birthday, 7);
        layoutIds.put(R.layout.activity_edit_profile_gender, 8);
        layoutIds.put(R.layout.activity_edit_profile_introduce, 9);
        layoutIds.put(R.layout.activity_edit_profile_link, 10);
        layoutIds.put(R.layout.activity_edit_profile_name, 11);
        layoutIds.put(R.layout.activity_edit_profile_nickname, 12);
        layoutIds.put(R.layout.activity_edit_profile_phone, 13);
        layoutIds.put(R.layout.activity_edit_profile_phone_auth, 14);
        layoutIds.put(R.layout.activity_fanc_otp, 15);
        layoutIds.put(R.layout.activity_faq, 16);
        layoutIds.put(R.layout.activity_inbox_main, 17);
        layoutIds.put(R.layout.activity_inbox_request_follow, 18);
        layoutIds.put(R.layout.activity_level, 19);
        layoutIds.put(R.layout.activity_link_provider, 20);
        layoutIds.put(R.layout.activity_link_provider_select, 21);
        layoutIds.put(R.layout.activity_login2, 22);
        layoutIds.put(R.layout.activity_login_phone, 23);
        layoutIds.put(R.layout.activity_main, 24);
        layoutIds.put(R.layout.activity_mission, 25);
        layoutIds.put(R.layout.activity_other_profile, 26);
        layoutIds.put(R.layout.activity_pick_detail, 27);
        layoutIds.put(R.layout.activity_point, 28);
        layoutIds.put(R.layout.activity_profile_follow, 29);
        layoutIds.put(R.layout.activity_qna, 30);
        layoutIds.put(R.layout.activity_region_selection, 31);
        layoutIds.put(R.layout.activity_search_browser, 32);
        layoutIds.put(R.layout.activity_search_pick_blocked_me, 33);
        layoutIds.put(R.layout.activity_sensitive_content_warning, 34);
        layoutIds.put(R.layout.activity_sensitive_setting, 35);
        layoutIds.put(R.layout.activity_setting, 36);
        layoutIds.put(R.layout.activity_setting_apply_offical, 37);
        layoutIds.put(R.layout.activity_setting_privacy, 38);
        layoutIds.put(R.layout.activity_setting_qan_write, 39);
        layoutIds.put(R.layout.activity_sign_up, 40);
        layoutIds.put(R.layout.activity_tobe_celeb, 41);
        layoutIds.put(R.layout.activity_tv_otp, 42);
        layoutIds.put(R.layout.activity_upload, 43);
        layoutIds.put(R.layout.activity_upload_tag, 44);
        layoutIds.put(R.layout.activity_ve_camera, 45);
        layoutIds.put(R.layout.activity_ve_editor, 46);
        layoutIds.put(R.layout.activity_ve_gallery_trimming, 47);
        layoutIds.put(R.layout.activity_ve_music_detail, 48);
        layoutIds.put(R.layout.activity_video_list_fragment, 49);
        layoutIds.put(R.layout.activity_wallet, 50);
        // Index 51 starts the second block of fifty, so the bottom sheets from here through
        // dialog_warning_limit_feed at 80 are bound by getSheetDialogBinder. The method that
        // handles a layout follows from its number alone, not from its name prefix.
        layoutIds.put(R.layout.bottom_sheet_cydavik_guide, 51);
        layoutIds.put(R.layout.bottom_sheet_edit_profile_avatar, 52);
        layoutIds.put(R.layout.bottom_sheet_feed_liked_profiles, 53);
        layoutIds.put(R.layout.bottom_sheet_feed_tagged_profiles, 54);
        layoutIds.put(R.layout.bottom_sheet_onboarding, 55);
        layoutIds.put(R.layout.bottom_sheet_other_profile_options, 56);
        layoutIds.put(R.layout.bottom_sheet_other_profile_report_menu, 57);
        layoutIds.put(R.layout.bottom_sheet_region_selection, 58);
        layoutIds.put(R.layout.bottom_sheet_reply, 59);
        layoutIds.put(R.layout.bottom_sheet_upload_access, 60);
        layoutIds.put(R.layout.bottom_sheet_ve_ar, 61);
        layoutIds.put(R.layout.bottom_sheet_ve_gallery, 62);
        layoutIds.put(R.layout.bottom_sheet_ve_music, 63);
        layoutIds.put(R.layout.bottom_sheet_ve_music_control, 64);
        layoutIds.put(R.layout.bottom_sheet_ve_sticker, 65);
        layoutIds.put(R.layout.bottomsheet_choose_mcc, 66);
        layoutIds.put(R.layout.broken_bottom_bar, 67);
        layoutIds.put(R.layout.dialog_apply_creator, 68);
        layoutIds.put(R.layout.dialog_confirm, 69);
        layoutIds.put(R.layout.dialog_marketing_popup, 70);
        layoutIds.put(R.layout.dialog_notification_level_approval, 71);
        layoutIds.put(R.layout.dialog_notification_level_reject, 72);
        layoutIds.put(R.layout.dialog_point_popup, 73);
        layoutIds.put(R.layout.dialog_preview_avatar, 74);
        layoutIds.put(R.layout.dialog_search_vote_confirm, 75);
        layoutIds.put(R.layout.dialog_upload_progress, 76);
        layoutIds.put(R.layout.dialog_ve_export, 77);
        layoutIds.put(R.layout.dialog_ve_text_editor, 78);
        layoutIds.put(R.layout.dialog_ve_trimming, 79);
        layoutIds.put(R.layout.dialog_warning_limit_feed, 80);
        // These are fragment layouts, but indices 81 to 100 still fall in the block from 51 to
        // 100. getSheetDialogBinder therefore handles fragment_apply_official_form through
        // fragment_pick_history. fragment_point, at 101, is the first fragment sent to
        // getFragmentItemBinder.
        layoutIds.put(R.layout.fragment_apply_official_form, 81);
        layoutIds.put(R.layout.fragment_attendance, 82);
        layoutIds.put(R.layout.fragment_attendance_progress, 83);
        layoutIds.put(R.layout.fragment_benefits, 84);
        layoutIds.put(R.layout.fragment_calendar, 85);
        layoutIds.put(R.layout.fragment_chat_preview_image, 86);
        layoutIds.put(R.layout.fragment_faq, 87);
        layoutIds.put(R.layout.fragment_home2, 88);
        layoutIds.put(R.layout.fragment_home_feed, 89);
        layoutIds.put(R.layout.fragment_level, 90);
        layoutIds.put(R.layout.fragment_main_feature_nav_benefits, 91);
        layoutIds.put(R.layout.fragment_main_feature_nav_home, 92);
        layoutIds.put(R.layout.fragment_main_feature_nav_profile, 93);
        layoutIds.put(R.layout.fragment_main_feature_nav_search, 94);
        layoutIds.put(R.layout.fragment_mission, 95);
        layoutIds.put(R.layout.fragment_onboarding_item, 96);
        layoutIds.put(R.layout.fragment_personal_profile, 97);
        layoutIds.put(R.layout.fragment_personal_profile_page, 98);
        layoutIds.put(R.layout.fragment_pick_guide, 99);
        layoutIds.put(R.layout.fragment_pick_history, 100);
        // Index 101 opens the third block: (101 - 1) / 50 is 2. This layout and the rest up to
        // item_chat_user_selection at 150 go to getFragmentItemBinder.
        layoutIds.put(R.layout.fragment_point, 101);
        layoutIds.put(R.layout.fragment_profile_follow_page, 102);
        layoutIds.put(R.layout.fragment_qna, 103);
        layoutIds.put(R.layout.fragment_qna_write, 104);
        layoutIds.put(R.layout.fragment_region_selection, 105);
        layoutIds.put(R.layout.fragment_search_browser_controller_all, 106);
        layoutIds.put(R.layout.fragment_search_browser_controller_hashtag, 107);
        layoutIds.put(R.layout.fragment_search_browser_controller_profile, 108);
        layoutIds.put(R.layout.fragment_search_browser_controller_sound, 109);
        layoutIds.put(R.layout.fragment_search_browser_page, 110);
        layoutIds.put(R.layout.fragment_search_controller_pick, 111);
        layoutIds.put(R.layout.fragment_search_controller_popular_creator, 112);
        layoutIds.put(R.layout.fragment_search_main, 113);
        layoutIds.put(R.layout.fragment_search_pick, 114);
        layoutIds.put(R.layout.fragment_search_pick_1st, 115);
        layoutIds.put(R.layout.fragment_search_pick_2nd, 116);
        layoutIds.put(R.layout.fragment_search_pick_3rd, 117);
        layoutIds.put(R.layout.fragment_search_pick_controller_1st, 118);
        layoutIds.put(R.layout.fragment_search_pick_controller_2nd, 119);
        layoutIds.put(R.layout.fragment_search_pick_controller_3rd, 120);
        layoutIds.put(R.layout.fragment_search_popular_creator, 121);
        layoutIds.put(R.layout.fragment_sensitive_setting, 122);
        layoutIds.put(R.layout.fragment_setting, 123);
        layoutIds.put(R.layout.fragment_setting_account, 124);
        layoutIds.put(R.layout.fragment_setting_auth_otp, 125);
        layoutIds.put(R.layout.fragment_setting_block, 126);
        layoutIds.put(R.layout.fragment_setting_delete, 127);
        layoutIds.put(R.layout.fragment_setting_delete_profile, 128);
        layoutIds.put(R.layout.fragment_setting_delete_profile_result, 129);
        layoutIds.put(R.layout.fragment_setting_delete_select, 130);
        layoutIds.put(R.layout.fragment_setting_help, 131);
        layoutIds.put(R.layout.fragment_setting_language, 132);
        layoutIds.put(R.layout.fragment_setting_notification, 133);
        layoutIds.put(R.layout.fragment_setting_privacy, 134);
        layoutIds.put(R.layout.fragment_sticker, 135);
        layoutIds.put(R.layout.fragment_ve_music_main, 136);
        layoutIds.put(R.layout.fragment_ve_music_search_history, 137);
        layoutIds.put(R.layout.fragment_ve_music_search_result, 138);
        layoutIds.put(R.layout.fragment_ve_music_theme, 139);
        layoutIds.put(R.layout.fragment_webview, 140);
        // Item layouts begin partway through a block. Indices 141 to 150 are list rows, yet
        // getFragmentItemBinder handles them together with the fragments before them, because only
        // the numeric block decides the method.
        layoutIds.put(R.layout.item_chat_channel, 141);
        layoutIds.put(R.layout.item_chat_channels_empty, 142);
        layoutIds.put(R.layout.item_chat_detail_header, 143);
        layoutIds.put(R.layout.item_chat_receive_image, 144);
        layoutIds.put(R.layout.item_chat_receive_message, 145);
        layoutIds.put(R.layout.item_chat_search_loading, 146);
        layoutIds.put(R.layout.item_chat_search_not_found, 147);
        layoutIds.put(R.layout.item_chat_send_image, 148);
        layoutIds.put(R.layout.item_chat_send_message, 149);
        layoutIds.put(R.layout.item_chat_user_selection, 150);
        // Index 151 begins the fourth block: (151 - 1) / 50 is 3. getListItemBinder serves this
        // block up to item_search_pick_1st_candidate_voting at 200.
        layoutIds.put(R.layout.item_choose_mcc, 151);
        layoutIds.put(R.layout.item_creator, 152);
        layoutIds.put(R.layout.item_creator_wrapper, 153);
        layoutIds.put(R.layout.item_empty_creator_wrapper, 154);
        layoutIds.put(R.layout.item_event, 155);
        layoutIds.put(R.layout.item_event_empty, 156);
        layoutIds.put(R.layout.item_language, 157);
        layoutIds.put(R.layout.item_link_provider, 158);
        layoutIds.put(R.layout.item_load_more, 159);
        layoutIds.put(R.layout.item_personal_notification_empty, 160);
        layoutIds.put(R.layout.item_personal_notification_follow, 161);
        layoutIds.put(R.layout.item_personal_notification_level, 162);
        layoutIds.put(R.layout.item_personal_notification_post, 163);
        layoutIds.put(R.layout.item_personal_notification_qna, 164);
        layoutIds.put(R.layout.item_personal_notification_request, 165);
        layoutIds.put(R.layout.item_personal_notification_shimmer, 166);
        layoutIds.put(R.layout.item_personal_notification_today_celeb, 167);
        layoutIds.put(R.layout.item_personal_notification_vote_candidate, 168);
        layoutIds.put(R.layout.item_personal_notification_vote_result, 169);
        layoutIds.put(R.layout.item_personal_notification_vote_winner, 170);
        layoutIds.put(R.layout.item_personal_profile_empty, 171);
        layoutIds.put(R.layout.item_pick_history, 172);
        layoutIds.put(R.layout.item_profile_bottom_loading, 173);
        layoutIds.put(R.layout.item_profile_follow, 174);
        layoutIds.put(R.layout.item_profile_follow_empty, 175);
        layoutIds.put(R.layout.item_profile_follow_shimmer, 176);
        layoutIds.put(R.layout.item_profile_follow_with_delete, 177);
        layoutIds.put(R.layout.item_region_country, 178);
        layoutIds.put(R.layout.item_region_province, 179);
        layoutIds.put(R.layout.item_reply, 180);
        layoutIds.put(R.layout.item_report_reason, 181);
        layoutIds.put(R.layout.item_search_banner_shimmer, 182);
        layoutIds.put(R.layout.item_search_banner_slider, 183);
        layoutIds.put(R.layout.item_search_browser_history_hashtag, 184);
        layoutIds.put(R.layout.item_search_browser_history_profile, 185);
        layoutIds.put(R.layout.item_search_browser_history_see_more, 186);
        layoutIds.put(R.layout.item_search_browser_history_sound, 187);
        layoutIds.put(R.layout.item_search_browser_history_text, 188);
        layoutIds.put(R.layout.item_search_browser_history_title, 189);
        layoutIds.put(R.layout.item_search_browser_page_empty, 190);
        layoutIds.put(R.layout.item_search_browser_page_hashtag, 191);
        layoutIds.put(R.layout.item_search_browser_page_profile, 192);
        layoutIds.put(R.layout.item_search_browser_page_shimmer, 193);
        layoutIds.put(R.layout.item_search_browser_page_sound, 194);
        layoutIds.put(R.layout.item_search_browser_recommended_header, 195);
        layoutIds.put(R.layout.item_search_browser_recommended_item, 196);
        layoutIds.put(R.layout.item_search_pick_1st_candidate_blocked, 197);
        layoutIds.put(R.layout.item_search_pick_1st_candidate_default, 198);
        layoutIds.put(R.layout.item_search_pick_1st_candidate_voted, 199);
        layoutIds.put(R.layout.item_search_pick_1st_candidate_voting, 200);
        // Index 201 begins the fifth block: (201 - 1) / 50 is 4. getVideoItemBinder serves it up
        // to item_video_grid_feed_violation at 250. The item_search_pick entries are therefore
        // split across two methods at this boundary.
        layoutIds.put(R.layout.item_search_pick_1st_guide, 201);
        layoutIds.put(R.layout.item_search_pick_1st_info, 202);
        layoutIds.put(R.layout.item_search_pick_1st_preparing, 203);
        layoutIds.put(R.layout.item_search_pick_1st_shimmer, 204);
        layoutIds.put(R.layout.item_search_pick_2nd_info, 205);
        layoutIds.put(R.layout.item_search_pick_2nd_shimmer, 206);
        layoutIds.put(R.layout.item_search_pick_3rd, 207);
        layoutIds.put(R.layout.item_search_pick_3rd_empty, 208);
        layoutIds.put(R.layout.item_search_pick_3rd_shimmer, 209);
        layoutIds.put(R.layout.item_search_pick_no_network, 210);
        layoutIds.put(R.layout.item_search_popular_creator_header, 211);
        layoutIds.put(R.layout.item_search_popular_creator_item, 212);
        layoutIds.put(R.layout.item_search_popular_creator_shimmer, 213);
        layoutIds.put(R.layout.item_selection_dialog, 214);
        layoutIds.put(R.layout.item_text_color, 215);
        layoutIds.put(R.layout.item_text_font, 216);
        layoutIds.put(R.layout.item_upload_brisano, 217);
        layoutIds.put(R.layout.item_upload_brisano_empty, 218);
        layoutIds.put(R.layout.item_upload_hashtag, 219);
        layoutIds.put(R.layout.item_upload_hashtag_loading, 220);
        layoutIds.put(R.layout.item_upload_search, 221);
        layoutIds.put(R.layout.item_upload_search_not_found, 222);
        layoutIds.put(R.layout.item_user, 223);
        layoutIds.put(R.layout.item_ve_ar, 224);
        layoutIds.put(R.layout.item_ve_camera_thumbnail, 225);
        layoutIds.put(R.layout.item_ve_editor_effect, 226);
        layoutIds.put(R.layout.item_ve_editor_effect_frame, 227);
        layoutIds.put(R.layout.item_ve_editor_effect_timeline, 228);
        layoutIds.put(R.layout.item_ve_editor_filter, 229);
        layoutIds.put(R.layout.item_ve_gallery_album, 230);
        layoutIds.put(R.layout.item_ve_gallery_media, 231);
        layoutIds.put(R.layout.item_ve_music_category_item, 232);
        layoutIds.put(R.layout.item_ve_music_category_section, 233);
        layoutIds.put(R.layout.item_ve_music_category_shimmer, 234);
        layoutIds.put(R.layout.item_ve_music_empty, 235);
        layoutIds.put(R.layout.item_ve_music_search_history, 236);
        layoutIds.put(R.layout.item_ve_music_shimmer, 237);
        layoutIds.put(R.layout.item_ve_music_sound, 238);
        layoutIds.put(R.layout.item_ve_music_title, 239);
        layoutIds.put(R.layout.item_ve_music_waveform, 240);
        layoutIds.put(R.layout.item_ve_upload_thumbnail, 241);
        layoutIds.put(R.layout.item_video, 242);
        layoutIds.put(R.layout.item_video_emoji, 243);
        layoutIds.put(R.layout.item_video_gallery, 244);
        layoutIds.put(R.layout.item_video_grid_feed_private, 245);
        layoutIds.put(R.layout.item_video_grid_feed_public, 246);
        layoutIds.put(R.layout.item_video_grid_feed_sensitive, 247);
        layoutIds.put(R.layout.item_video_grid_feed_shimmer, 248);
        layoutIds.put(R.layout.item_video_grid_feed_upload, 249);
        layoutIds.put(R.layout.item_video_grid_feed_violation, 250);
        // From 251 on there is no separate method. Block 5 (251 to 300) and block 6 (301 to 338)
        // are switched over inline inside getDataBinder. An index added after 338 would still fall
        // in block 6 as long as it stays at or below 350.
        layoutIds.put(R.layout.item_video_grid_footer, 251);
        layoutIds.put(R.layout.item_video_grid_hashtag_header, 252);
        layoutIds.put(R.layout.item_video_grid_hashtag_shimmer, 253);
        layoutIds.put(R.layout.item_video_grid_other_profile_header, 254);
        layoutIds.put(R.layout.item_video_grid_other_profile_not_found, 255);
        layoutIds.put(R.layout.item_video_grid_other_profile_shimmer, 256);
        layoutIds.put(R.layout.item_video_grid_sound_header, 257);
        layoutIds.put(R.layout.item_video_grid_sound_shimmer, 258);
        layoutIds.put(R.layout.item_video_sticker, 259);
        layoutIds.put(R.layout.layout_abuse_warning, 260);
        layoutIds.put(R.layout.layout_alert_link_provider, 261);
        layoutIds.put(R.layout.layout_alert_link_provider_notification, 262);
        layoutIds.put(R.layout.layout_benefits_button, 263);
        layoutIds.put(R.layout.layout_edit_profile_toolbar, 264);
        layoutIds.put(R.layout.layout_empty_point_history, 265);
        layoutIds.put(R.layout.layout_feed_more, 266);
        layoutIds.put(R.layout.layout_home_guide, 267);
        layoutIds.put(R.layout.layout_level_faq, 268);
        layoutIds.put(R.layout.layout_level_info, 269);
        layoutIds.put(R.layout.layout_loading_point_history, 270);
        layoutIds.put(R.layout.layout_login_account_disabled, 271);
        layoutIds.put(R.layout.layout_login_error, 272);
        layoutIds.put(R.layout.layout_maintenance, 273);
        layoutIds.put(R.layout.layout_mission_attendance, 274);
        layoutIds.put(R.layout.layout_mission_attendance_item, 275);
        layoutIds.put(R.layout.layout_mission_viewing_time, 276);
        layoutIds.put(R.layout.layout_other_profile_toolbar, 277);
        layoutIds.put(R.layout.layout_other_video, 278);
        layoutIds.put(R.layout.layout_personal_profile_info, 279);
        layoutIds.put(R.layout.layout_personal_profile_toolbar, 280);
        layoutIds.put(R.layout.layout_personal_profile_violation_warning, 281);
        layoutIds.put(R.layout.layout_pick_guide_notices, 282);
        layoutIds.put(R.layout.layout_pick_steps, 283);
        layoutIds.put(R.layout.layout_pick_steps_item, 284);
        layoutIds.put(R.layout.layout_setting_otp, 285);
        layoutIds.put(R.layout.layout_temp, 286);
        layoutIds.put(R.layout.layout_today_celeb_tab, 287);
        layoutIds.put(R.layout.layout_toolbar_with_list, 288);
        layoutIds.put(R.layout.layout_video_with_refresh, 289);
        layoutIds.put(R.layout.layout_wallet_more, 290);
        layoutIds.put(R.layout.layout_weekly_mission, 291);
        layoutIds.put(R.layout.layout_weekly_mission_item, 292);
        layoutIds.put(R.layout.recycler_item_block_empty, 293);
        layoutIds.put(R.layout.recycler_item_block_user, 294);
        layoutIds.put(R.layout.recycler_item_button, 295);
        layoutIds.put(R.layout.recycler_item_calendar, 296);
        layoutIds.put(R.layout.recycler_item_faq, 297);
        layoutIds.put(R.layout.recycler_item_faq_footer, 298);
        layoutIds.put(R.layout.recycler_item_faq_header, 299);
        layoutIds.put(R.layout.recycler_item_image, 300);
        // Index 301 is the first of block 6: (301 - 1) / 50 is 6, while 300 just before it still
        // gives 5. recycler_item_image and recycler_item_point_history therefore sit in different
        // inline switches.
        layoutIds.put(R.layout.recycler_item_point_history, 301);
        layoutIds.put(R.layout.recycler_item_point_history_header, 302);
        layoutIds.put(R.layout.recycler_item_profile, 303);
        layoutIds.put(R.layout.recycler_item_qna, 304);
        layoutIds.put(R.layout.recycler_item_qna_empty, 305);
        layoutIds.put(R.layout.recycler_item_report_done, 306);
        layoutIds.put(R.layout.recycler_item_select_profile_footer, 307);
        layoutIds.put(R.layout.shimmer_creator_item, 308);
        layoutIds.put(R.layout.shimmer_feed_item, 309);
        layoutIds.put(R.layout.shimmer_other_feed_item, 310);
        layoutIds.put(R.layout.sign_up_birthday_step, 311);
        layoutIds.put(R.layout.sign_up_gender_step, 312);
        layoutIds.put(R.layout.sign_up_nickname_step, 313);
        layoutIds.put(R.layout.tab_textview, 314);
        layoutIds.put(R.layout.tagged_profile_item, 315);
        layoutIds.put(R.layout.tagged_profile_item_skeleton, 316);
        layoutIds.put(R.layout.toolbar_common, 317);
        layoutIds.put(R.layout.toolbar_with_action, 318);
        layoutIds.put(R.layout.video_blocked, 319);
        layoutIds.put(R.layout.video_sensitive, 320);
        layoutIds.put(R.layout.video_tagged_profile, 321);
        layoutIds.put(R.layout.view_apply_official_dialog, 322);
        layoutIds.put(R.layout.view_calendar_dialog, 323);
        layoutIds.put(R.layout.view_empty, 324);
        layoutIds.put(R.layout.view_loading_dialog, 325);
        layoutIds.put(R.layout.view_loading_lottie, 326);
        layoutIds.put(R.layout.view_mission, 327);
        layoutIds.put(R.layout.view_notice, 328);
        layoutIds.put(R.layout.view_phone_box, 329);
        layoutIds.put(R.layout.view_recycler_dialog, 330);
        layoutIds.put(R.layout.view_search_box, 331);
        layoutIds.put(R.layout.view_select_gender, 332);
        layoutIds.put(R.layout.view_selection_dialog, 333);
        layoutIds.put(R.layout.view_text_box, 334);
        layoutIds.put(R.layout.view_ve_editor_effect_action_view, 335);
        layoutIds.put(R.layout.view_ve_editor_filter_action_view, 336);
        layoutIds.put(R.layout.view_ve_editor_header_action, 337);
        // This is the highest index. With 338 at the top, (338 - 1) / 50 is 6, so no registered
        // layout reaches the outer default of the block switch in getDataBinder.
        layoutIds.put(R.layout.view_ve_select_thumbnail, 338);
    }

    /**
     * Builds the binding for local indices 1 to 50. layoutId here is the local index from
     * layoutIds, not an R.layout id. tag is the root view's tag, and it must equal the one
     * expected string for that index. An equal tag yields a new binding. Any other tag, null
     * included, raises IllegalArgumentException naming the layout and the tag received. An index
     * outside 1 to 50 returns null without looking at the tag. The method is public and static, so
     * a direct caller that passes a raw resource id gets null rather than a binding.
     */
    public static ViewDataBinding getActivityBinder(View view, int layoutId, Object tag) {
        Object tag2 = tag;
        switch (layoutId) {
            // Every case has the same shape: an exact String.equals against the one tag the layout
            // is expected to carry, then a constructor call on the root view. equals is called on
            // the literal rather than on tag, so a null tag fails the match instead of raising
            // NullPointerException and reaches the IllegalArgumentException with 'Received: null'.
            // The comparison is exact, so a tag naming the same layout under a differently
            // qualified folder is rejected too.
            case 1:
                if ("layout/activity_attendance_0".equals(tag2)) {
                    // The FragmentHostBinding classes are numbered 2 to 9 but are spread over
                    // indices 1, 111, 112, 91, 106, 108, 93 and 25, in that order of suffix. The
                    // suffix says nothing about where a class is used; only the case shows the
                    // pairing.
                    return new FragmentHostBinding2(view);
                }
                // Reaching this throw means the local index and the tag disagree, for example a
                // view inflated from one layout but passed with another layout's resource id. The
                // message includes the tag's string form, which shows what the view actually
                // carries.
                throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag2);
            case 2:
                if ("layout/activity_chat_channels_0".equals(tag2)) {
                    return new ChatBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_channels is invalid. Received: " + tag2);
            case 3:
                if ("layout/activity_chat_detail_0".equals(tag2)) {
                    return new ChatBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_detail is invalid. Received: " + tag2);
            case 4:
                if ("layout/activity_chat_selection_0".equals(tag2)) {
                    return new ChatHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_selection is invalid. Received: " + tag2);
            case 5:
                if ("layout/activity_deep_link_0".equals(tag2)) {
                    return new FrameContainerBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_deep_link is invalid. Received: " + tag2);
            case 6:
                if ("layout/activity_edit_profile_0".equals(tag2)) {
                    return new ProfileEditBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag2);
            case 7:
                if ("layout/activity_edit_profile_birthday_0".equals(tag2)) {
                    // activity_edit_profile_birthday builds DatePickerBinding, while
                    // sign_up_birthday_step at 311 builds DatePickerBinding3. The two birthday
                    // layouts are bound by different classes, so a change to one binding leaves
                    // the other layout untouched.
                    return new DatePickerBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_birthday is invalid. Received: " + tag2);
            case 8:
                if ("layout/activity_edit_profile_gender_0".equals(tag2)) {
                    return new EditProfileBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_gender is invalid. Received: " + tag2);
            case 9:
                if ("layout/activity_edit_profile_introduce_0".equals(tag2)) {
                    return new EditProfileBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_introduce is invalid. Received: " + tag2);
            case 10:
                if ("layout/activity_edit_profile_link_0".equals(tag2)) {
                    return new EditProfileBinding3(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_link is invalid. Received: " + tag2);
            // Index 11, the name layout, pairs with EditProfileBinding5, and index 12, the
            // nickname layout, pairs with EditProfileBinding4. The suffixes of the binding classes
            // do not follow layout order, so read each pairing from its case rather than inferring
            // it.
            case 11:
                if ("layout/activity_edit_profile_name_0".equals(tag2)) {
                    return new EditProfileBinding5(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_name is invalid. Received: " + tag2);
            case 12:
                if ("layout/activity_edit_profile_nickname_0".equals(tag2)) {
                    return new EditProfileBinding4(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_nickname is invalid. Received: " + tag2);
            case 13:
                if ("layout/activity_edit_profile_phone_0".equals(tag2)) {
                    return new PhoneNumberBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_phone is invalid. Received: " + tag2);
            case 14:
                if ("layout/activity_edit_profile_phone_auth_0".equals(tag2)) {
                    return new PhoneNumberBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_phone_auth is invalid. Received: " + tag2);
            case 15:
                if ("layout/activity_fanc_otp_0".equals(tag2)) {
                    // activity_fanc_otp here and activity_tv_otp at 42 use two distinct classes,
                    // SettingOtpBinding and SettingOtpBinding2. Similar layout names do not mean a
                    // shared binding class.
                    return new SettingOtpBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_fanc_otp is invalid. Received: " + tag2);
            case 16:
                if ("layout/activity_faq_0".equals(tag2)) {
                    // The FragmentContainerBinding family is spread over indices 16, 30, 36, 94
                    // and 109 (suffixes none, 2, 3, 4 and 6). Each one belongs to exactly one
                    // layout in this class.
                    return new FragmentContainerBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag2);
            case 17:
                if ("layout/activity_inbox_main_0".equals(tag2)) {
                    return new AlertLinkListBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_inbox_main is invalid. Received: " + tag2);
            case 18:
                if ("layout/activity_inbox_request_follow_0".equals(tag2)) {
                    return new LinkScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_inbox_request_follow is invalid. Received: " + tag2);
            case 19:
                if ("layout/activity_level_0".equals(tag2)) {
                    return new ToolbarWithActionBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_level is invalid. Received: " + tag2);
            case 20:
                if ("layout/activity_link_provider_0".equals(tag2)) {
                    return new MethodListBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_link_provider is invalid. Received: " + tag2);
            case 21:
                if ("layout/activity_link_provider_select_0".equals(tag2)) {
                    return new LoginBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_link_provider_select is invalid. Received: " + tag2);
            case 22:
                if ("layout/activity_login2_0".equals(tag2)) {
                    return new LoginOptionsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_login2 is invalid. Received: " + tag2);
            case 23:
                if ("layout/activity_login_phone_0".equals(tag2)) {
                    return new LoginPhoneBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag2);
            case 24:
                // activity_main is one of eight layouts whose binding is assembled here field by
                // field instead of through a one-argument constructor. The steps below and their
                // order follow the pattern that the other inline cases share.
                if ("layout/activity_main_0".equals(tag2)) {
                    // mapBindings walks the inflated tree from the root and returns an array of
                    // exactly 2 slots, filled using the index table
                    // ActivityMainBinding.sViewsWithIds. The nulls mean no binding component and
                    // no included layouts to resolve. The count of 2 must cover the highest slot
                    // read below, or reading bindings[1] would run past the array.
                    Object[] bindings = Views.mapBindings(null, view, 2, null, ActivityMainBinding.sViewsWithIds);
                    // Slot 0 must hold a FrameLayout and slot 1 a ViewPager2. A different view
                    // type at either position makes these casts throw ClassCastException before
                    // any binding exists.
                    ActivityMainBinding binding = new ActivityMainBinding(null, view, (FrameLayout) bindings[0],
                            (ViewPager2) bindings[1]);
                    // -1L sets all 64 bits of the dirty flags, so every tracked expression counts
                    // as changed and the first evaluation writes every bound value.
                    binding.dirtyFlags = -1L;
                    // Clears the root's plain tag after mapBindings has already used it; cleared
                    // earlier, the mapping could not read it. If rootLayout is the same view that
                    // was passed in, a later getDataBinder call on that view finds no tag and
                    // throws 'view must have a tag'.
                    binding.rootLayout.setTag(null);
                    // Stores the binding under the R.id.dataBinding key on the passed-in view. The
                    // data binding library looks there to return an existing binding for a view
                    // instead of building another.
                    view.setTag(R.id.dataBinding, binding);
                    // This is called last, once the fields, tags and flags are in place, so the
                    // rebind it requests works on a fully built binding.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag2);
            case 25:
                if ("layout/activity_mission_0".equals(tag2)) {
                    return new FragmentHostBinding9(view);
                }
                throw new IllegalArgumentException("The tag for activity_mission is invalid. Received: " + tag2);
            case 26:
                if ("layout/activity_other_profile_0".equals(tag2)) {
                    return new OtherProfileBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_other_profile is invalid. Received: " + tag2);
            case 27:
                if ("layout/activity_pick_detail_0".equals(tag2)) {
                    return new TabsFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_pick_detail is invalid. Received: " + tag2);
            case 28:
                if ("layout/activity_point_0".equals(tag2)) {
                    return new TabsBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_point is invalid. Received: " + tag2);
            case 29:
                if ("layout/activity_profile_follow_0".equals(tag2)) {
                    return new MainTabsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_follow is invalid. Received: " + tag2);
            case 30:
                if ("layout/activity_qna_0".equals(tag2)) {
                    return new FragmentContainerBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_qna is invalid. Received: " + tag2);
            case 31:
                if ("layout/activity_region_selection_0".equals(tag2)) {
                    // activity_region_selection gets PrivacySettingsBinding, while the privacy and
                    // sensitive setting fragments use PrivacySettingsBinding2 at 134 and
                    // PrivacySettingsBinding3 at 122. The pairing is fixed by this case, not by
                    // the names.
                    return new PrivacySettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_region_selection is invalid. Received: " + tag2);
            case 32:
                if ("layout/activity_search_browser_0".equals(tag2)) {
                    return new SearchTabsBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_search_browser is invalid. Received: " + tag2);
            case 33:
                if ("layout/activity_search_pick_blocked_me_0".equals(tag2)) {
                    return new BoosterPointsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_search_pick_blocked_me is invalid. Received: " + tag2);
            case 34:
                if ("layout/activity_sensitive_content_warning_0".equals(tag2)) {
                    return new WarningDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_sensitive_content_warning is invalid. Received: " + tag2);
            case 35:
                if ("layout/activity_sensitive_setting_0".equals(tag2)) {
                    return new SettingPrivacyBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_sensitive_setting is invalid. Received: " + tag2);
            case 36:
                if ("layout/activity_setting_0".equals(tag2)) {
                    return new FragmentContainerBinding3(view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag2);
            case 37:
                if ("layout/activity_setting_apply_offical_0".equals(tag2)) {
                    return new ApplyOfficialBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_apply_offical is invalid. Received: " + tag2);
            case 38:
                if ("layout/activity_setting_privacy_0".equals(tag2)) {
                    return new PrivacySettingBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_privacy is invalid. Received: " + tag2);
            case 39:
                if ("layout/activity_setting_qan_write_0".equals(tag2)) {
                    return new QnaWriteBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_qan_write is invalid. Received: " + tag2);
            case 40:
                if ("layout/activity_sign_up_0".equals(tag2)) {
                    return new ProgressPagerBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag2);
            case 41:
                if ("layout/activity_tobe_celeb_0".equals(tag2)) {
                    return new BenefitsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_tobe_celeb is invalid. Received: " + tag2);
            case 42:
                if ("layout/activity_tv_otp_0".equals(tag2)) {
                    return new SettingOtpBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_tv_otp is invalid. Received: " + tag2);
            case 43:
                if ("layout/activity_upload_0".equals(tag2)) {
                    return new PostUploadBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_upload is invalid. Received: " + tag2);
            case 44:
                if ("layout/activity_upload_tag_0".equals(tag2)) {
                    return new PlayerViewBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_upload_tag is invalid. Received: " + tag2);
            case 45:
                if ("layout/activity_ve_camera_0".equals(tag2)) {
                    return new CameraRecordBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_ve_camera is invalid. Received: " + tag2);
            case 46:
                if ("layout/activity_ve_editor_0".equals(tag2)) {
                    return new VideoEditorBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_ve_editor is invalid. Received: " + tag2);
            case 47:
                if ("layout/activity_ve_gallery_trimming_0".equals(tag2)) {
                    return new VideoEditorBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_ve_gallery_trimming is invalid. Received: " + tag2);
            case 48:
                if ("layout/activity_ve_music_detail_0".equals(tag2)) {
                    return new SoundDetailBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_ve_music_detail is invalid. Received: " + tag2);
            case 49:
                if ("layout/activity_video_list_fragment_0".equals(tag2)) {
                    return new VideoListBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_video_list_fragment is invalid. Received: " + tag2);
            case 50:
                if ("layout/activity_wallet_0".equals(tag2)) {
                    return new FancInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag2);
            // Any index outside 1 to 50 ends here with null and no tag check. getDataBinder routes
            // only indices 1 to 50 to this method, so a null here comes from a direct call with
            // another number.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for local indices 51 to 100, which cover bottom sheets, dialogs and the
     * first run of fragment layouts. Each case accepts one exact tag string and throws
     * IllegalArgumentException for anything else. Indices outside 51 to 100 return null. Indices
     * 88 and 89 are wired up field by field instead of through a single constructor, and index 67
     * wraps the root in a one-element view array.
     */
    public static ViewDataBinding getSheetDialogBinder(View view, int layoutId, Object tag) {
        Object tag2 = tag;
        switch (layoutId) {
            case 51:
                if ("layout/bottom_sheet_cydavik_guide_0".equals(tag2)) {
                    return new CardBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_cydavik_guide is invalid. Received: " + tag2);
            case 52:
                if ("layout/bottom_sheet_edit_profile_avatar_0".equals(tag2)) {
                    return new LibraryCameraBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_edit_profile_avatar is invalid. Received: " + tag2);
            case 53:
                if ("layout/bottom_sheet_feed_liked_profiles_0".equals(tag2)) {
                    return new ProfileListBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_feed_liked_profiles is invalid. Received: " + tag2);
            case 54:
                if ("layout/bottom_sheet_feed_tagged_profiles_0".equals(tag2)) {
                    return new ProfileListBinding2(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_feed_tagged_profiles is invalid. Received: " + tag2);
            case 55:
                if ("layout/bottom_sheet_onboarding_0".equals(tag2)) {
                    return new TabPagerBinding2(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_onboarding is invalid. Received: " + tag2);
            case 56:
                if ("layout/bottom_sheet_other_profile_options_0".equals(tag2)) {
                    return new ShareReportBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_other_profile_options is invalid. Received: " + tag2);
            case 57:
                if ("layout/bottom_sheet_other_profile_report_menu_0".equals(tag2)) {
                    return new ReportReasonBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_other_profile_report_menu is invalid. Received: " + tag2);
            case 58:
                if ("layout/bottom_sheet_region_selection_0".equals(tag2)) {
                    return new RegionListBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_region_selection is invalid. Received: " + tag2);
            case 59:
                if ("layout/bottom_sheet_reply_0".equals(tag2)) {
                    return new ReplySheetBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_reply is invalid. Received: " + tag2);
            case 60:
                if ("layout/bottom_sheet_upload_access_0".equals(tag2)) {
                    return new AccessSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_upload_access is invalid. Received: " + tag2);
            case 61:
                if ("layout/bottom_sheet_ve_ar_0".equals(tag2)) {
                    // The RecyclerListBinding classes 2 to 5 go to indices 61, 116, 121 and 330,
                    // one layout each. Nothing about the suffix matches the index order.
                    return new RecyclerListBinding2(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_ve_ar is invalid. Received: " + tag2);
            case 62:
                if ("layout/bottom_sheet_ve_gallery_0".equals(tag2)) {
                    return new CoupleAlertSheetBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_ve_gallery is invalid. Received: " + tag2);
            case 63:
                if ("layout/bottom_sheet_ve_music_0".equals(tag2)) {
                    return new BottomSheetSearchBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_ve_music is invalid. Received: " + tag2);
            case 64:
                if ("layout/bottom_sheet_ve_music_control_0".equals(tag2)) {
                    return new SoundPlayerBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_ve_music_control is invalid. Received: " + tag2);
            case 65:
                if ("layout/bottom_sheet_ve_sticker_0".equals(tag2)) {
                    return new SearchTabBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_ve_sticker is invalid. Received: " + tag2);
            case 66:
                if ("layout/bottomsheet_choose_mcc_0".equals(tag2)) {
                    return new SearchHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_choose_mcc is invalid. Received: " + tag2);
            case 67:
                if ("layout/broken_bottom_bar_0".equals(tag2)) {
                    Object viewIds = NavBarBinding.viewIndices;
                    // NavBarBinding takes a View array even for one root. The single root is
                    // wrapped so that this path uses the same constructor as the array-taking
                    // getDataBinder, which passes the caller's own array for index 67.
                    return new NavBarBinding(new View[]{view});
                }
                throw new IllegalArgumentException("The tag for broken_bottom_bar is invalid. Received: " + tag2);
            case 68:
                if ("layout/dialog_apply_creator_0".equals(tag2)) {
                    // The ConfirmDialogBinding family is spread over indices 70, 75, 306, 68 and
                    // 260 (suffixes none, 2, 3, 4 and 5). Four of these are dialog or warning
                    // layouts, and one, at 306, is a recycler item.
                    return new ConfirmDialogBinding4(view);
                }
                throw new IllegalArgumentException("The tag for dialog_apply_creator is invalid. Received: " + tag2);
            case 69:
                if ("layout/dialog_confirm_0".equals(tag2)) {
                    return new ButtonBarBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag2);
            case 70:
                if ("layout/dialog_marketing_popup_0".equals(tag2)) {
                    return new ConfirmDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_marketing_popup is invalid. Received: " + tag2);
            case 71:
                if ("layout/dialog_notification_level_approval_0".equals(tag2)) {
                    return new CreatorRadiantBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_notification_level_approval is invalid. Received: " + tag2);
            case 72:
                if ("layout/dialog_notification_level_reject_0".equals(tag2)) {
                    return new TitleBarBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_notification_level_reject is invalid. Received: " + tag2);
            case 73:
                if ("layout/dialog_point_popup_0".equals(tag2)) {
                    return new PointPopupBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_point_popup is invalid. Received: " + tag2);
            case 74:
                if ("layout/dialog_preview_avatar_0".equals(tag2)) {
                    return new AvatarFrameBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_preview_avatar is invalid. Received: " + tag2);
            case 75:
                if ("layout/dialog_search_vote_confirm_0".equals(tag2)) {
                    return new ConfirmDialogBinding2(view);
                }
                throw new IllegalArgumentException("The tag for dialog_search_vote_confirm is invalid. Received: " + tag2);
            case 76:
                if ("layout/dialog_upload_progress_0".equals(tag2)) {
                    return new UploadFeedBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_upload_progress is invalid. Received: " + tag2);
            case 77:
                if ("layout/dialog_ve_export_0".equals(tag2)) {
                    return new ProgressExitBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_ve_export is invalid. Received: " + tag2);
            case 78:
                if ("layout/dialog_ve_text_editor_0".equals(tag2)) {
                    return new ColorPickerBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_ve_text_editor is invalid. Received: " + tag2);
            case 79:
                if ("layout/dialog_ve_trimming_0".equals(tag2)) {
                    return new TrimmingScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_ve_trimming is invalid. Received: " + tag2);
            case 80:
                if ("layout/dialog_warning_limit_feed_0".equals(tag2)) {
                    return new GuidelinesBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_warning_limit_feed is invalid. Received: " + tag2);
            case 81:
                if ("layout/fragment_apply_official_form_0".equals(tag2)) {
                    return new BindingOwner(view);
                }
                throw new IllegalArgumentException("The tag for fragment_apply_official_form is invalid. Received: " + tag2);
            case 82:
                if ("layout/fragment_attendance_0".equals(tag2)) {
                    return new AttendanceBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_attendance is invalid. Received: " + tag2);
            case 83:
                if ("layout/fragment_attendance_progress_0".equals(tag2)) {
                    return new AttendanceBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_attendance_progress is invalid. Received: " + tag2);
            case 84:
                if ("layout/fragment_benefits_0".equals(tag2)) {
                    return new BenefitsBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_benefits is invalid. Received: " + tag2);
            case 85:
                if ("layout/fragment_calendar_0".equals(tag2)) {
                    return new CalendarBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag2);
            case 86:
                if ("layout/fragment_chat_preview_image_0".equals(tag2)) {
                    return new PhotoViewBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_preview_image is invalid. Received: " + tag2);
            case 87:
                if ("layout/fragment_faq_0".equals(tag2)) {
                    // Classes with an Impl suffix, such as ListScreenBindingImpl here and others
                    // at 6, 114, 163 and 169, are built the same way as the rest: one constructor
                    // call on the root after the tag matches.
                    return new ListScreenBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag2);
            case 88:
                if ("layout/fragment_home2_0".equals(tag2)) {
                    // fragment_home2 maps a single slot with no id table, so mapBindings with a
                    // count of 1 returns a one-element array, and its slot 0 must hold a
                    // ViewPager2.
                    ViewPager2 pager = (ViewPager2) Views.mapBindings(null, view, 1, null, null)[0];
                    FragmentHome2Binding binding = new FragmentHome2Binding(null, view, pager);
                    // This closes the same way as activity_main: all flags marked dirty, the
                    // mapped root tag cleared, the binding stored on the passed-in view, then a
                    // full rebind requested.
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag2);
            case 89:
                if ("layout/fragment_home_feed_0".equals(tag2)) {
                    Object includes = FragmentHomeFeedBinding.sIncludes;
                    // fragment_home_feed maps 17 slots, 0 to 16. Unlike the simpler cases it
                    // passes sIncludes, so slots that belong to included layouts can hold a
                    // binding instead of a plain view; slot 2 comes back as a BooleanFieldBinding.
                    // Every slot read below must stay under the count of 17.
                    Object[] bindings = Views.mapBindings(null, view, 17, FragmentHomeFeedBinding.sIncludes,
                            FragmentHomeFeedBinding.sViewsWithIds);
                    // Slot 1 holds the root of an included overlay as a plain View. Its child
                    // views are then looked up by id and gathered into a ToolbarBinding2, instead
                    // of coming from the mapped array.
                    Object overlayView = bindings[1];
                    ToolbarBinding2 overlayBinding;
                    // The labeled block has two exits that assign overlayBinding: break
                    // bindOverlay once all four children are found, or the null assignment at the
                    // end when slot 1 is empty. Every other path ends in the throw, which is how
                    // Java accepts overlayBinding as definitely assigned after the block.
                    bindOverlay: {
                        // An empty slot 1 is accepted and leaves the overlay binding null. Only an
                        // overlay that is present but lacks one of its children is treated as an
                        // error.
                        if (overlayView != null) {
                            View overlayRoot = (View) overlayView;
                            // id of the first required child that is missing
                            int missingId = R.id.animatedText;
                            // ViewBindings.findChildViewById searches below the overlay root for
                            // the id and returns null when it is not there. The four lookups run
                            // in a fixed order (animatedText, animatedTextContainer, animatedView,
                            // screenBlur), each nested inside the success of the one before.
                            MaterialTextView animatedText = (MaterialTextView) ViewBindings.findChildViewById(overlayRoot, R.id.animatedText);
                            if (animatedText != null) {
                                // Before each next lookup, missingId moves to that next id, so
                                // when a lookup fails the variable names exactly the view just
                                // searched for. Example: animatedText and animatedTextContainer
                                // are found but animatedView is not; missingId was set to
                                // R.id.animatedView just before that lookup, and that id is what
                                // the error reports.
                                missingId = R.id.animatedTextContainer;
                                FrameLayout animatedTextContainer = (FrameLayout) ViewBindings.findChildViewById(overlayRoot,
                                        R.id.animatedTextContainer);
                                if (animatedTextContainer != null) {
                                    missingId = R.id.animatedView;
                                    WebpAnimationView animatedView = (WebpAnimationView) ViewBindings.findChildViewById(overlayRoot,
                                            R.id.animatedView);
                                    if (animatedView != null) {
                                        missingId = R.id.screenBlur;
                                        BlurView screenBlur = (BlurView) ViewBindings.findChildViewById(overlayRoot, R.id.screenBlur);
                                        if (screenBlur != null) {
                                            // The overlay root itself must be a FrameLayout. It is
                                            // cast only after all four children exist, so a wrong
                                            // root type surfaces as ClassCastException only for an
                                            // otherwise complete overlay.
                                            FrameLayout overlayLayout = (FrameLayout) overlayRoot;
                                            overlayBinding = new ToolbarBinding2(overlayLayout, animatedText,
                                                    animatedTextContainer, animatedView, screenBlur);
                                            break bindOverlay;
                                        }
                                    }
                                }
                            }
                            // getResourceName turns the numeric id into its full resource name, so
                            // the message ends with a readable name such as the one for
                            // R.id.screenBlur rather than a raw integer.
                            String message = "Missing required view with ID: "
                                    .concat(overlayRoot.getResources().getResourceName(missingId));
                            // A NullPointerException, not the IllegalArgumentException used for
                            // tag mismatches, reports an incomplete overlay. A caller that catches
                            // only one of the two exception types will not intercept the other.
                            throw new NullPointerException(message);
                        }
                        overlayBinding = null;
                    }
                    View dividerView = (View) bindings[4];
                    // The remaining slots are read by fixed position. A view of another type at
                    // any of these positions throws ClassCastException here, after the overlay
                    // binding has already been built.
                    AppCompatImageView leftIcon = (AppCompatImageView) bindings[8];
                    BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[16];
                    AppCompatImageView rightIcon = (AppCompatImageView) bindings[9];
                    ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[7];
                    BooleanFieldBinding feedShimmer = (BooleanFieldBinding) bindings[2];
                    BubbleBGTextView bubbleText = (BubbleBGTextView) bindings[13];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    FrameLayout tabContainer = (FrameLayout) bindings[5];
                    TabLayout tabLayout = (TabLayout) bindings[6];
                    BubbleBGTextView tooltipText = (BubbleBGTextView) bindings[10];
                    RollingView rollingView = (RollingView) bindings[11];
                    AppCompatTextView titleText = (AppCompatTextView) bindings[12];
                    ViewPager2 viewPager = (ViewPager2) bindings[3];
                    View topShade = (View) bindings[14];
                    View bottomShade = (View) bindings[15];
                    // Only the argument order ties each local to its field. Locals of the same
                    // type, such as leftIcon and rightIcon, bubbleText and tooltipText, or
                    // topShade and bottomShade, would still compile if swapped, so the order has
                    // to be kept exactly.
                    FragmentHomeFeedBinding binding = new FragmentHomeFeedBinding(null, view, overlayBinding, leftIcon,
                            bottomNavigation, rightIcon, toolbarLayout, feedShimmer, bubbleText, rootLayout, tabLayout,
                            tooltipText, rollingView, titleText, viewPager, topShade, bottomShade);
                    binding.dirtyFlags = -1L;
                    // feedShimmer is the binding of an included layout. setContained links it to
                    // this parent binding, and the null check skips the link when slot 2 came back
                    // empty.
                    ViewDataBinding shimmerBinding = binding.feedShimmer;
                    if (shimmerBinding != null) {
                        binding.setContained(shimmerBinding);
                    }
                    // Only the root's tag is cleared in this case; the tags of the other mapped
                    // views are left as they are.
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_home_feed is invalid. Received: " + tag2);
            case 90:
                if ("layout/fragment_level_0".equals(tag2)) {
                    return new LevelInfoPageBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_level is invalid. Received: " + tag2);
            case 91:
                if ("layout/fragment_main_feature_nav_benefits_0".equals(tag2)) {
                    return new FragmentHostBinding5(view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_feature_nav_benefits is invalid. Received: " + tag2);
            case 92:
                if ("layout/fragment_main_feature_nav_home_0".equals(tag2)) {
                    return new HomeBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_feature_nav_home is invalid. Received: " + tag2);
            case 93:
                if ("layout/fragment_main_feature_nav_profile_0".equals(tag2)) {
                    return new FragmentHostBinding8(view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_feature_nav_profile is invalid. Received: " + tag2);
            case 94:
                if ("layout/fragment_main_feature_nav_search_0".equals(tag2)) {
                    return new FragmentContainerBinding4(view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_feature_nav_search is invalid. Received: " + tag2);
            case 95:
                if ("layout/fragment_mission_0".equals(tag2)) {
                    return new MissionLayoutBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_mission is invalid. Received: " + tag2);
            case 96:
                if ("layout/fragment_onboarding_item_0".equals(tag2)) {
                    return new TitleAnimationBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_item is invalid. Received: " + tag2);
            case 97:
                if ("layout/fragment_personal_profile_0".equals(tag2)) {
                    return new ProfileBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_profile is invalid. Received: " + tag2);
            case 98:
                if ("layout/fragment_personal_profile_page_0".equals(tag2)) {
                    return new ListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_profile_page is invalid. Received: " + tag2);
            case 99:
                if ("layout/fragment_pick_guide_0".equals(tag2)) {
                    return new PickGuideBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_pick_guide is invalid. Received: " + tag2);
            case 100:
                if ("layout/fragment_pick_history_0".equals(tag2)) {
                    return new HistoryListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_pick_history is invalid. Received: " + tag2);
            // Indices outside 51 to 100 return null here without the tag being read.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for local indices 101 to 150: the remaining fragments, from fragment_point
     * to fragment_webview, followed by the first chat and search list items. All fifty cases use a
     * one-argument constructor on the root view after an exact tag match, so no view mapping
     * happens in this method itself. Indices outside the range return null.
     */
    public static ViewDataBinding getFragmentItemBinder(View view, int layoutId, Object tag) {
        Object tag2 = tag;
        switch (layoutId) {
            case 101:
                if ("layout/fragment_point_0".equals(tag2)) {
                    return new WeeklyMissionScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_point is invalid. Received: " + tag2);
            case 102:
                if ("layout/fragment_profile_follow_page_0".equals(tag2)) {
                    return new RefreshListBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_follow_page is invalid. Received: " + tag2);
            case 103:
                if ("layout/fragment_qna_0".equals(tag2)) {
                    return new ToolbarRecyclerBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_qna is invalid. Received: " + tag2);
            case 104:
                if ("layout/fragment_qna_write_0".equals(tag2)) {
                    return new InquiryBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_qna_write is invalid. Received: " + tag2);
            case 105:
                if ("layout/fragment_region_selection_0".equals(tag2)) {
                    return new RegionSelectionBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_region_selection is invalid. Received: " + tag2);
            case 106:
                if ("layout/fragment_search_browser_controller_all_0".equals(tag2)) {
                    // The four search browser controllers at 106 to 109 each have their own
                    // binding class: FragmentHostBinding6, SecondaryFragmentBinding,
                    // FragmentHostBinding7 and FragmentContainerBinding6. No two of these indices
                    // share a constructor.
                    return new FragmentHostBinding6(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_browser_controller_all is invalid. Received: " + tag2);
            case 107:
                if ("layout/fragment_search_browser_controller_hashtag_0".equals(tag2)) {
                    return new SecondaryFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_browser_controller_hashtag is invalid. Received: " + tag2);
            case 108:
                if ("layout/fragment_search_browser_controller_profile_0".equals(tag2)) {
                    return new FragmentHostBinding7(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_browser_controller_profile is invalid. Received: " + tag2);
            case 109:
                if ("layout/fragment_search_browser_controller_sound_0".equals(tag2)) {
                    return new FragmentContainerBinding6(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_browser_controller_sound is invalid. Received: " + tag2);
            case 110:
                if ("layout/fragment_search_browser_page_0".equals(tag2)) {
                    return new FollowListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_browser_page is invalid. Received: " + tag2);
            case 111:
                if ("layout/fragment_search_controller_pick_0".equals(tag2)) {
                    return new FragmentHostBinding3(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_controller_pick is invalid. Received: " + tag2);
            case 112:
                if ("layout/fragment_search_controller_popular_creator_0".equals(tag2)) {
                    return new FragmentHostBinding4(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_controller_popular_creator is invalid. Received: " + tag2);
            case 113:
                if ("layout/fragment_search_main_0".equals(tag2)) {
                    return new MainScreenBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_main is invalid. Received: " + tag2);
            case 114:
                if ("layout/fragment_search_pick_0".equals(tag2)) {
                    return new TodayCelebTabBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_pick is invalid. Received: " + tag2);
            case 115:
                if ("layout/fragment_search_pick_1st_0".equals(tag2)) {
                    // The three pick pages at 115 to 117 take RecyclerPanelBinding,
                    // RecyclerListBinding3 and RecyclerBinding2. Their controllers at 118 to 120
                    // take SimpleFragmentBinding, FragmentHostAltBinding and
                    // TertiaryFragmentBinding. Each pairing is fixed by its case.
                    return new RecyclerPanelBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_pick_1st is invalid. Received: " + tag2);
            case 116:
                if ("layout/fragment_search_pick_2nd_0".equals(tag2)) {
                    return new RecyclerListBinding3(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_pick_2nd is invalid. Received: " + tag2);
            case 117:
                if ("layout/fragment_search_pick_3rd_0".equals(tag2)) {
                    return new RecyclerBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_pick_3rd is invalid. Received: " + tag2);
            case 118:
                if ("layout/fragment_search_pick_controller_1st_0".equals(tag2)) {
                    return new SimpleFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_pick_controller_1st is invalid. Received: " + tag2);
            case 119:
                if ("layout/fragment_search_pick_controller_2nd_0".equals(tag2)) {
                    return new FragmentHostAltBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_pick_controller_2nd is invalid. Received: " + tag2);
            case 120:
                if ("layout/fragment_search_pick_controller_3rd_0".equals(tag2)) {
                    return new TertiaryFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_pick_controller_3rd is invalid. Received: " + tag2);
            case 121:
                if ("layout/fragment_search_popular_creator_0".equals(tag2)) {
                    return new RecyclerListBinding4(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_popular_creator is invalid. Received: " + tag2);
            case 122:
                if ("layout/fragment_sensitive_setting_0".equals(tag2)) {
                    return new PrivacySettingsBinding3(view);
                }
                throw new IllegalArgumentException("The tag for fragment_sensitive_setting is invalid. Received: " + tag2);
            case 123:
                if ("layout/fragment_setting_0".equals(tag2)) {
                    return new AccountSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag2);
            case 124:
                if ("layout/fragment_setting_account_0".equals(tag2)) {
                    return new SettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_account is invalid. Received: " + tag2);
            case 125:
                if ("layout/fragment_setting_auth_otp_0".equals(tag2)) {
                    return new OtpBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_auth_otp is invalid. Received: " + tag2);
            case 126:
                if ("layout/fragment_setting_block_0".equals(tag2)) {
                    return new ToolbarListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_block is invalid. Received: " + tag2);
            case 127:
                if ("layout/fragment_setting_delete_0".equals(tag2)) {
                    return new ToolbarPagerBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_delete is invalid. Received: " + tag2);
            case 128:
                if ("layout/fragment_setting_delete_profile_0".equals(tag2)) {
                    return new DeleteConfirmBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_delete_profile is invalid. Received: " + tag2);
            case 129:
                if ("layout/fragment_setting_delete_profile_result_0".equals(tag2)) {
                    return new ProfileItemBinding4(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_delete_profile_result is invalid. Received: " + tag2);
            case 130:
                if ("layout/fragment_setting_delete_select_0".equals(tag2)) {
                    return new DeleteContentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_delete_select is invalid. Received: " + tag2);
            case 131:
                if ("layout/fragment_setting_help_0".equals(tag2)) {
                    return new HelpCenterBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_help is invalid. Received: " + tag2);
            case 132:
                if ("layout/fragment_setting_language_0".equals(tag2)) {
                    return new ToolbarListBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_language is invalid. Received: " + tag2);
            case 133:
                if ("layout/fragment_setting_notification_0".equals(tag2)) {
                    return new NotificationSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_notification is invalid. Received: " + tag2);
            case 134:
                if ("layout/fragment_setting_privacy_0".equals(tag2)) {
                    return new PrivacySettingsBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_privacy is invalid. Received: " + tag2);
            case 135:
                if ("layout/fragment_sticker_0".equals(tag2)) {
                    return new ErrorListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag2);
            case 136:
                if ("layout/fragment_ve_music_main_0".equals(tag2)) {
                    return new BlockedListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_ve_music_main is invalid. Received: " + tag2);
            case 137:
                if ("layout/fragment_ve_music_search_history_0".equals(tag2)) {
                    return new SearchHistoryBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_ve_music_search_history is invalid. Received: " + tag2);
            case 138:
                if ("layout/fragment_ve_music_search_result_0".equals(tag2)) {
                    return new RecyclerViewBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_ve_music_search_result is invalid. Received: " + tag2);
            case 139:
                if ("layout/fragment_ve_music_theme_0".equals(tag2)) {
                    return new BackTitleListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_ve_music_theme is invalid. Received: " + tag2);
            case 140:
                if ("layout/fragment_webview_0".equals(tag2)) {
                    return new WebViewBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag2);
            case 141:
                if ("layout/item_chat_channel_0".equals(tag2)) {
                    return new ChatItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_chat_channel is invalid. Received: " + tag2);
            case 142:
                if ("layout/item_chat_channels_empty_0".equals(tag2)) {
                    return new EmptyMessageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_chat_channels_empty is invalid. Received: " + tag2);
            case 143:
                if ("layout/item_chat_detail_header_0".equals(tag2)) {
                    return new ProfileBinding4(view);
                }
                throw new IllegalArgumentException("The tag for item_chat_detail_header is invalid. Received: " + tag2);
            case 144:
                if ("layout/item_chat_receive_image_0".equals(tag2)) {
                    return new UserAvatarBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_chat_receive_image is invalid. Received: " + tag2);
            case 145:
                if ("layout/item_chat_receive_message_0".equals(tag2)) {
                    return new ChatMessageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_chat_receive_message is invalid. Received: " + tag2);
            case 146:
                if ("layout/item_chat_search_loading_0".equals(tag2)) {
                    return new ProgressBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_chat_search_loading is invalid. Received: " + tag2);
            case 147:
                if ("layout/item_chat_search_not_found_0".equals(tag2)) {
                    return new TextOnlyBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_chat_search_not_found is invalid. Received: " + tag2);
            case 148:
                if ("layout/item_chat_send_image_0".equals(tag2)) {
                    return new MediaItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_chat_send_image is invalid. Received: " + tag2);
            case 149:
                if ("layout/item_chat_send_message_0".equals(tag2)) {
                    return new ChatMessageBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_chat_send_message is invalid. Received: " + tag2);
            case 150:
                if ("layout/item_chat_user_selection_0".equals(tag2)) {
                    return new ProfileHeaderBinding5(view);
                }
                throw new IllegalArgumentException("The tag for item_chat_user_selection is invalid. Received: " + tag2);
            // Indices outside 101 to 150 return null without a tag check.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for local indices 151 to 200, the item rows from item_choose_mcc through the
     * pick candidate rows. Index 152 is the only case in the class that accepts two different tags
     * and returns a different binding class for each. A caller therefore cannot assume one
     * concrete type per layout for that index.
     */
    public static ViewDataBinding getListItemBinder(View view, int layoutId, Object tag) {
        Object tag2 = tag;
        switch (layoutId) {
            case 151:
                if ("layout/item_choose_mcc_0".equals(tag2)) {
                    return new LabelPairBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_choose_mcc is invalid. Received: " + tag2);
            case 152:
                if ("layout/item_creator_0".equals(tag2)) {
                    return new VideoItemBinding(view);
                }
                // item_creator has a second layout file under layout-sw600dp, which Android
                // chooses on devices whose smallest width is at least 600dp. The folder prefix in
                // the tag shows which file was inflated; that file gets VideoCardBinding instead
                // of VideoItemBinding, so the concrete type of the result depends on the device.
                if ("layout-sw600dp/item_creator_0".equals(tag2)) {
                    return new VideoCardBinding(view);
                }
                // A tag from any other folder matches neither string and throws here. Binding a
                // further qualified variant of item_creator would need its own branch above.
                throw new IllegalArgumentException("The tag for item_creator is invalid. Received: " + tag2);
            case 153:
                if ("layout/item_creator_wrapper_0".equals(tag2)) {
                    return new EmptyCreatorBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_creator_wrapper is invalid. Received: " + tag2);
            case 154:
                if ("layout/item_empty_creator_wrapper_0".equals(tag2)) {
                    return new StarNavigationBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_empty_creator_wrapper is invalid. Received: " + tag2);
            case 155:
                if ("layout/item_event_0".equals(tag2)) {
                    return new ProfileItemBinding3(view);
                }
                throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag2);
            case 156:
                if ("layout/item_event_empty_0".equals(tag2)) {
                    return new SingleTextBinding5(view);
                }
                throw new IllegalArgumentException("The tag for item_event_empty is invalid. Received: " + tag2);
            case 157:
                if ("layout/item_language_0".equals(tag2)) {
                    return new RadioItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag2);
            case 158:
                if ("layout/item_link_provider_0".equals(tag2)) {
                    return new LinkProviderBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_link_provider is invalid. Received: " + tag2);
            case 159:
                if ("layout/item_load_more_0".equals(tag2)) {
                    return new ProgressIndicatorBinding3(view);
                }
                throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag2);
            case 160:
                if ("layout/item_personal_notification_empty_0".equals(tag2)) {
                    return new WatchItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_notification_empty is invalid. Received: " + tag2);
            case 161:
                if ("layout/item_personal_notification_follow_0".equals(tag2)) {
                    return new FollowButtonBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_notification_follow is invalid. Received: " + tag2);
            case 162:
                if ("layout/item_personal_notification_level_0".equals(tag2)) {
                    return new LevelBadgeBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_notification_level is invalid. Received: " + tag2);
            case 163:
                if ("layout/item_personal_notification_post_0".equals(tag2)) {
                    // The ProfileItemBinding family spans indices 163 (Impl), 155 (3), 129 (4),
                    // 212 (5) and 185 (6). Notification, event, deletion-result and search rows
                    // each get a separate class.
                    return new ProfileItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_notification_post is invalid. Received: " + tag2);
            case 164:
                if ("layout/item_personal_notification_qna_0".equals(tag2)) {
                    return new LevelLabelBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_notification_qna is invalid. Received: " + tag2);
            case 165:
                if ("layout/item_personal_notification_request_0".equals(tag2)) {
                    return new ProfileHeaderBinding3(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_notification_request is invalid. Received: " + tag2);
            case 166:
                if ("layout/item_personal_notification_shimmer_0".equals(tag2)) {
                    return new ShimmerAvatarBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_notification_shimmer is invalid. Received: " + tag2);
            case 167:
                if ("layout/item_personal_notification_today_celeb_0".equals(tag2)) {
                    return new ProfileSummaryBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_notification_today_celeb is invalid. Received: " + tag2);
            case 168:
                if ("layout/item_personal_notification_vote_candidate_0".equals(tag2)) {
                    return new FeedItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_notification_vote_candidate is invalid. Received: " + tag2);
            case 169:
                if ("layout/item_personal_notification_vote_result_0".equals(tag2)) {
                    return new TextItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_notification_vote_result is invalid. Received: " + tag2);
            case 170:
                if ("layout/item_personal_notification_vote_winner_0".equals(tag2)) {
                    return new AvatarItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_notification_vote_winner is invalid. Received: " + tag2);
            case 171:
                if ("layout/item_personal_profile_empty_0".equals(tag2)) {
                    return new ButtonTextBinding4(view);
                }
                throw new IllegalArgumentException("The tag for item_personal_profile_empty is invalid. Received: " + tag2);
            case 172:
                if ("layout/item_pick_history_0".equals(tag2)) {
                    return new ValbeTorBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_pick_history is invalid. Received: " + tag2);
            case 173:
                if ("layout/item_profile_bottom_loading_0".equals(tag2)) {
                    return new LoadingBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_profile_bottom_loading is invalid. Received: " + tag2);
            case 174:
                if ("layout/item_profile_follow_0".equals(tag2)) {
                    return new UserItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_profile_follow is invalid. Received: " + tag2);
            case 175:
                if ("layout/item_profile_follow_empty_0".equals(tag2)) {
                    return new TitleBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_profile_follow_empty is invalid. Received: " + tag2);
            case 176:
                if ("layout/item_profile_follow_shimmer_0".equals(tag2)) {
                    return new AvatarShimmerBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_profile_follow_shimmer is invalid. Received: " + tag2);
            case 177:
                if ("layout/item_profile_follow_with_delete_0".equals(tag2)) {
                    return new ProfileCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_profile_follow_with_delete is invalid. Received: " + tag2);
            case 178:
                if ("layout/item_region_country_0".equals(tag2)) {
                    return new CountryProvincesBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_region_country is invalid. Received: " + tag2);
            case 179:
                if ("layout/item_region_province_0".equals(tag2)) {
                    return new CityTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_region_province is invalid. Received: " + tag2);
            case 180:
                if ("layout/item_reply_0".equals(tag2)) {
                    return new ReplyItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag2);
            case 181:
                if ("layout/item_report_reason_0".equals(tag2)) {
                    return new SingleTextBinding3(view);
                }
                throw new IllegalArgumentException("The tag for item_report_reason is invalid. Received: " + tag2);
            case 182:
                if ("layout/item_search_banner_shimmer_0".equals(tag2)) {
                    return new ShimmerBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_search_banner_shimmer is invalid. Received: " + tag2);
            case 183:
                if ("layout/item_search_banner_slider_0".equals(tag2)) {
                    return new BannerSliderBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_banner_slider is invalid. Received: " + tag2);
            case 184:
                if ("layout/item_search_browser_history_hashtag_0".equals(tag2)) {
                    return new HashtagItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_history_hashtag is invalid. Received: " + tag2);
            case 185:
                if ("layout/item_search_browser_history_profile_0".equals(tag2)) {
                    return new ProfileItemBinding6(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_history_profile is invalid. Received: " + tag2);
            case 186:
                if ("layout/item_search_browser_history_see_more_0".equals(tag2)) {
                    return new ExpandableTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_history_see_more is invalid. Received: " + tag2);
            case 187:
                if ("layout/item_search_browser_history_sound_0".equals(tag2)) {
                    return new TrackItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_history_sound is invalid. Received: " + tag2);
            case 188:
                if ("layout/item_search_browser_history_text_0".equals(tag2)) {
                    return new HistoryItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_history_text is invalid. Received: " + tag2);
            case 189:
                if ("layout/item_search_browser_history_title_0".equals(tag2)) {
                    return new DeleteAllDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_history_title is invalid. Received: " + tag2);
            case 190:
                if ("layout/item_search_browser_page_empty_0".equals(tag2)) {
                    return new KeywordBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_page_empty is invalid. Received: " + tag2);
            case 191:
                if ("layout/item_search_browser_page_hashtag_0".equals(tag2)) {
                    return new TopicItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_page_hashtag is invalid. Received: " + tag2);
            case 192:
                if ("layout/item_search_browser_page_profile_0".equals(tag2)) {
                    return new ProfileCardBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_page_profile is invalid. Received: " + tag2);
            case 193:
                if ("layout/item_search_browser_page_shimmer_0".equals(tag2)) {
                    return new ShimmerFeedItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_page_shimmer is invalid. Received: " + tag2);
            case 194:
                if ("layout/item_search_browser_page_sound_0".equals(tag2)) {
                    return new MusicItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_page_sound is invalid. Received: " + tag2);
            case 195:
                if ("layout/item_search_browser_recommended_header_0".equals(tag2)) {
                    return new TitleItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_recommended_header is invalid. Received: " + tag2);
            case 196:
                if ("layout/item_search_browser_recommended_item_0".equals(tag2)) {
                    return new ToggleTextBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_search_browser_recommended_item is invalid. Received: " + tag2);
            case 197:
                if ("layout/item_search_pick_1st_candidate_blocked_0".equals(tag2)) {
                    return new FeedCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_1st_candidate_blocked is invalid. Received: " + tag2);
            case 198:
                if ("layout/item_search_pick_1st_candidate_default_0".equals(tag2)) {
                    return new CardBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_1st_candidate_default is invalid. Received: " + tag2);
            case 199:
                if ("layout/item_search_pick_1st_candidate_voted_0".equals(tag2)) {
                    return new ProfileBinding5(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_1st_candidate_voted is invalid. Received: " + tag2);
            case 200:
                if ("layout/item_search_pick_1st_candidate_voting_0".equals(tag2)) {
                    return new VotingBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_1st_candidate_voting is invalid. Received: " + tag2);
            // Indices outside 151 to 200 return null here.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for local indices 201 to 250, from the pick guide and info rows through the
     * editor and gallery items to the video grid feed rows. Every case except item_video at 242
     * calls a single constructor. item_video is assembled field by field from a thirty-slot
     * mapping that includes three embedded layouts.
     */
    public static ViewDataBinding getVideoItemBinder(View view, int layoutId, Object tag) {
        Object tag2 = tag;
        switch (layoutId) {
            case 201:
                if ("layout/item_search_pick_1st_guide_0".equals(tag2)) {
                    return new DetailButtonBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_1st_guide is invalid. Received: " + tag2);
            case 202:
                if ("layout/item_search_pick_1st_info_0".equals(tag2)) {
                    return new FeeDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_1st_info is invalid. Received: " + tag2);
            case 203:
                if ("layout/item_search_pick_1st_preparing_0".equals(tag2)) {
                    return new CardTitleBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_1st_preparing is invalid. Received: " + tag2);
            case 204:
                if ("layout/item_search_pick_1st_shimmer_0".equals(tag2)) {
                    return new ShimmerPlaceholderBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_1st_shimmer is invalid. Received: " + tag2);
            case 205:
                if ("layout/item_search_pick_2nd_info_0".equals(tag2)) {
                    return new VideoDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_2nd_info is invalid. Received: " + tag2);
            case 206:
                if ("layout/item_search_pick_2nd_shimmer_0".equals(tag2)) {
                    return new ShimmerPlayBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_2nd_shimmer is invalid. Received: " + tag2);
            case 207:
                if ("layout/item_search_pick_3rd_0".equals(tag2)) {
                    return new ThumbnailTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_3rd is invalid. Received: " + tag2);
            case 208:
                if ("layout/item_search_pick_3rd_empty_0".equals(tag2)) {
                    return new SimpleTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_3rd_empty is invalid. Received: " + tag2);
            case 209:
                if ("layout/item_search_pick_3rd_shimmer_0".equals(tag2)) {
                    return new ShimmerItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_3rd_shimmer is invalid. Received: " + tag2);
            case 210:
                if ("layout/item_search_pick_no_network_0".equals(tag2)) {
                    return new LinearBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search_pick_no_network is invalid. Received: " + tag2);
            case 211:
                if ("layout/item_search_popular_creator_header_0".equals(tag2)) {
                    return new PopularCreatorHeaderBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_search_popular_creator_header is invalid. Received: " + tag2);
            case 212:
                if ("layout/item_search_popular_creator_item_0".equals(tag2)) {
                    return new ProfileItemBinding5(view);
                }
                throw new IllegalArgumentException("The tag for item_search_popular_creator_item is invalid. Received: " + tag2);
            case 213:
                if ("layout/item_search_popular_creator_shimmer_0".equals(tag2)) {
                    return new ShimmerItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_search_popular_creator_shimmer is invalid. Received: " + tag2);
            case 214:
                if ("layout/item_selection_dialog_0".equals(tag2)) {
                    // TextOnlyBinding2 is also returned for view_empty at 324, so two different
                    // layouts produce the same binding class. A change to that class affects both.
                    return new TextOnlyBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_selection_dialog is invalid. Received: " + tag2);
            case 215:
                if ("layout/item_text_color_0".equals(tag2)) {
                    return new ImageOverlayBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_text_color is invalid. Received: " + tag2);
            case 216:
                if ("layout/item_text_font_0".equals(tag2)) {
                    return new StatusTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_text_font is invalid. Received: " + tag2);
            case 217:
                if ("layout/item_upload_brisano_0".equals(tag2)) {
                    return new DeleteItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_upload_brisano is invalid. Received: " + tag2);
            case 218:
                if ("layout/item_upload_brisano_empty_0".equals(tag2)) {
                    return new SectionTitleBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_upload_brisano_empty is invalid. Received: " + tag2);
            case 219:
                if ("layout/item_upload_hashtag_0".equals(tag2)) {
                    return new HashTagBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_upload_hashtag is invalid. Received: " + tag2);
            case 220:
                if ("layout/item_upload_hashtag_loading_0".equals(tag2)) {
                    return new SingleLayoutBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_upload_hashtag_loading is invalid. Received: " + tag2);
            case 221:
                if ("layout/item_upload_search_0".equals(tag2)) {
                    return new ImageTextPairBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_upload_search is invalid. Received: " + tag2);
            case 222:
                if ("layout/item_upload_search_not_found_0".equals(tag2)) {
                    return new LinearContainerBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_upload_search_not_found is invalid. Received: " + tag2);
            case 223:
                if ("layout/item_user_0".equals(tag2)) {
                    return new MaterialTextCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag2);
            case 224:
                if ("layout/item_ve_ar_0".equals(tag2)) {
                    // item_ve_ar builds ItemImageTextBindingImpl, while item_ve_editor_filter at
                    // 229 builds ArImageItemBindingImpl. The class names do not line up with the
                    // layout names, so the case, not the name, gives the pairing.
                    return new ItemImageTextBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_ar is invalid. Received: " + tag2);
            case 225:
                if ("layout/item_ve_camera_thumbnail_0".equals(tag2)) {
                    return new AvatarBinding3(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_camera_thumbnail is invalid. Received: " + tag2);
            case 226:
                if ("layout/item_ve_editor_effect_0".equals(tag2)) {
                    return new SelectableImageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_editor_effect is invalid. Received: " + tag2);
            case 227:
                if ("layout/item_ve_editor_effect_frame_0".equals(tag2)) {
                    return new IconBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_editor_effect_frame is invalid. Received: " + tag2);
            case 228:
                if ("layout/item_ve_editor_effect_timeline_0".equals(tag2)) {
                    return new TagBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_editor_effect_timeline is invalid. Received: " + tag2);
            case 229:
                if ("layout/item_ve_editor_filter_0".equals(tag2)) {
                    return new ArImageItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_editor_filter is invalid. Received: " + tag2);
            case 230:
                if ("layout/item_ve_gallery_album_0".equals(tag2)) {
                    return new AlbumBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_gallery_album is invalid. Received: " + tag2);
            case 231:
                if ("layout/item_ve_gallery_media_0".equals(tag2)) {
                    return new AvatarBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_gallery_media is invalid. Received: " + tag2);
            case 232:
                if ("layout/item_ve_music_category_item_0".equals(tag2)) {
                    return new FeedImageTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_music_category_item is invalid. Received: " + tag2);
            case 233:
                if ("layout/item_ve_music_category_section_0".equals(tag2)) {
                    return new RecyclerBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_music_category_section is invalid. Received: " + tag2);
            case 234:
                if ("layout/item_ve_music_category_shimmer_0".equals(tag2)) {
                    return new ShimmerLayoutBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_music_category_shimmer is invalid. Received: " + tag2);
            case 235:
                if ("layout/item_ve_music_empty_0".equals(tag2)) {
                    return new TitleTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_music_empty is invalid. Received: " + tag2);
            case 236:
                if ("layout/item_ve_music_search_history_0".equals(tag2)) {
                    return new DeletableImageItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_music_search_history is invalid. Received: " + tag2);
            case 237:
                if ("layout/item_ve_music_shimmer_0".equals(tag2)) {
                    return new ShimmerSongBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_music_shimmer is invalid. Received: " + tag2);
            case 238:
                if ("layout/item_ve_music_sound_0".equals(tag2)) {
                    return new CountdownBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_music_sound is invalid. Received: " + tag2);
            case 239:
                if ("layout/item_ve_music_title_0".equals(tag2)) {
                    return new TitleBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_music_title is invalid. Received: " + tag2);
            case 240:
                if ("layout/item_ve_music_waveform_0".equals(tag2)) {
                    return new WaveformItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_music_waveform is invalid. Received: " + tag2);
            case 241:
                if ("layout/item_ve_upload_thumbnail_0".equals(tag2)) {
                    return new SingleImageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ve_upload_thumbnail is invalid. Received: " + tag2);
            case 242:
                if ("layout/item_video_0".equals(tag2)) {
                    Object includes = VideoFeedBinding.sIncludes;
                    // item_video maps 30 slots, 0 to 29, using both the include table and the id
                    // table of VideoFeedBinding. Slots 10, 11 and 12 come back as bindings of
                    // included layouts; the rest are views.
                    Object[] bindings = Views.mapBindings(null, view, 30, VideoFeedBinding.sIncludes,
                            VideoFeedBinding.sViewsWithIds);
                    View anchorView = (View) bindings[20];
                    Guideline startGuideline = (Guideline) bindings[16];
                    Guideline endGuideline = (Guideline) bindings[17];
                    // Each slot is read by position and cast to a concrete widget type, and a type
                    // mismatch at any position throws ClassCastException before the binding
                    // exists. Slot 0 is the ConstraintLayout root.
                    CustomShapeableImageView profileImage = (CustomShapeableImageView) bindings[24];
                    AppCompatImageView iconImage = (AppCompatImageView) bindings[14];
                    ImageView mainImage = (ImageView) bindings[6];
                    ImageView actionImage = (ImageView) bindings[22];
                    ImageView secondaryActionImage = (ImageView) bindings[21];
                    ImageView indicatorImage = (ImageView) bindings[19];
                    // Slots 11, 12 and 10 are cast to binding types (FrameTextBinding,
                    // NotificationBaseBinding and TaggedTextBaseBinding) because those positions
                    // hold the bindings of included layouts rather than views.
                    FrameTextBinding blockedLayout = (FrameTextBinding) bindings[11];
                    FrameLayout overlayContainer = (FrameLayout) bindings[7];
                    NotificationBaseBinding sensitiveLayout = (NotificationBaseBinding) bindings[12];
                    LinearLayout infoContainer = (LinearLayout) bindings[8];
                    TaggedTextBaseBinding taldeRioLayout = (TaggedTextBaseBinding) bindings[10];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    LottieAnimationView likeAnimation = (LottieAnimationView) bindings[18];
                    LottieAnimationView loadingAnimation = (LottieAnimationView) bindings[28];
                    ProgressBar progressBar = (ProgressBar) bindings[29];
                    Space bottomSpace = (Space) bindings[23];
                    TextureView textureView = (TextureView) bindings[13];
                    ExpandableDescriptionView descriptionView = (ExpandableDescriptionView) bindings[27];
                    AppCompatTextView tagText = (AppCompatTextView) bindings[26];
                    AppCompatTextView headerText = (AppCompatTextView) bindings[1];
                    AppCompatTextView nameText = (AppCompatTextView) bindings[2];
                    TextView captionText = (TextView) bindings[25];
                    AppCompatTextView infoText = (AppCompatTextView) bindings[3];
                    TextView labelText = (TextView) bindings[9];
                    AppCompatTextView countText = (AppCompatTextView) bindings[4];
                    AppCompatTextView detailText = (AppCompatTextView) bindings[5];
                    FeedTouchView touchView = (FeedTouchView) bindings[15];
                    // The constructor takes 28 arguments after null and the root. Many share a
                    // type, such as the six AppCompatTextView texts, so only the argument order
                    // keeps each view in its intended field. The order does not follow slot order:
                    // labelText from slot 9 is passed before infoText from slot 3 and captionText
                    // from slot 25.
                    VideoFeedBinding binding = new VideoFeedBinding(null, view, profileImage, iconImage, mainImage,
                            actionImage, secondaryActionImage, indicatorImage, blockedLayout, overlayContainer,
                            sensitiveLayout, infoContainer, taldeRioLayout, rootLayout, likeAnimation,
                            loadingAnimation, progressBar, textureView, descriptionView, tagText, headerText, nameText,
                            labelText, infoText, captionText, countText, detailText, touchView);
                    // This binding's flags field is mDirtyFlags rather than the dirtyFlags used in
                    // the other inline cases. Setting it to -1L, all bits, gives the same full
                    // first evaluation.
                    binding.mDirtyFlags = -1L;
                    // Clears the inflation-time tags on the main image, the overlay and info
                    // containers, the root and six text views. The other mapped views keep theirs.
                    mainImage.setTag(null);
                    // Each included binding is linked to this parent with setContained, in the
                    // order of slots 11, 12 and 10. A slot that came back null is skipped rather
                    // than linked.
                    ViewDataBinding blockedBinding = blockedLayout;
                    if (blockedBinding != null) {
                        binding.setContained(blockedBinding);
                    }
                    overlayContainer.setTag(null);
                    ViewDataBinding sensitiveBinding = sensitiveLayout;
                    if (sensitiveBinding != null) {
                        binding.setContained(sensitiveBinding);
                    }
                    infoContainer.setTag(null);
                    ViewDataBinding taggedBinding = taldeRioLayout;
                    if (taggedBinding != null) {
                        binding.setContained(taggedBinding);
                    }
                    rootLayout.setTag(null);
                    headerText.setTag(null);
                    nameText.setTag(null);
                    infoText.setTag(null);
                    labelText.setTag(null);
                    countText.setTag(null);
                    detailText.setTag(null);
                    // Storing the binding on the passed-in view and requesting the full rebind
                    // come last, after every include has been linked, as in the other inline
                    // cases.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag2);
            case 243:
                if ("layout/item_video_emoji_0".equals(tag2)) {
                    return new EmojiBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_video_emoji is invalid. Received: " + tag2);
            case 244:
                if ("layout/item_video_gallery_0".equals(tag2)) {
                    return new StickerBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_video_gallery is invalid. Received: " + tag2);
            case 245:
                if ("layout/item_video_grid_feed_private_0".equals(tag2)) {
                    return new FeedImageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_video_grid_feed_private is invalid. Received: " + tag2);
            case 246:
                if ("layout/item_video_grid_feed_public_0".equals(tag2)) {
                    return new CountImageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_video_grid_feed_public is invalid. Received: " + tag2);
            case 247:
                if ("layout/item_video_grid_feed_sensitive_0".equals(tag2)) {
                    return new UserCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_video_grid_feed_sensitive is invalid. Received: " + tag2);
            case 248:
                if ("layout/item_video_grid_feed_shimmer_0".equals(tag2)) {
                    return new ShimmerOnlyBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_video_grid_feed_shimmer is invalid. Received: " + tag2);
            case 249:
                if ("layout/item_video_grid_feed_upload_0".equals(tag2)) {
                    return new PlaceholderImageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_video_grid_feed_upload is invalid. Received: " + tag2);
            case 250:
                if ("layout/item_video_grid_feed_violation_0".equals(tag2)) {
                    return new FeedPreviewBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_video_grid_feed_violation is invalid. Received: " + tag2);
            // Indices outside 201 to 250 return null here.
            default:
                return null;
        }
    }

    /**
     * Returns the mappers of two other modules so that layouts this mapper does not list can still
     * be resolved: the base adapters mapper from androidx.databinding.library.baseAdapters and the
     * mapper from com.linecorp.linesdk. Each call builds a new list holding new mapper instances.
     */
    @Override
    public final List collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList list = new ArrayList(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.linecorp.linesdk.DataBinderMapperImpl());
        return list;
    }

    /**
     * Entry point for a single root view. It translates the R.layout id through layoutIds, rejects
     * an untagged view, then routes by block of fifty to a binder method or an inline switch.
     * Example: R.layout.dialog_confirm maps to 69, and (69 - 1) / 50 is 1, so getSheetDialogBinder
     * runs case 69, requires the tag 'layout/dialog_confirm_0' and returns a ButtonBarBinding. An
     * id this class does not list returns null without the tag being read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a key it does not hold, and no layout is stored under 0,
        // so 0 here means this mapper does not list the layout.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a listed layout, a root without a tag throws RuntimeException rather than
            // returning null. The tag is what every case below compares against.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in blocks of 50 indices
            switch ((localizedLayoutId - 1) / 50) {
                // Integer division drops the remainder: 50 gives (50 - 1) / 50 = 0, and 51 gives
                // (51 - 1) / 50 = 1. Each block k therefore covers indices 50k + 1 to 50k + 50,
                // matching the ranges of the binder methods.
                case 0:
                    return getActivityBinder(view, localizedLayoutId, tag);
                case 1:
                    return getSheetDialogBinder(view, localizedLayoutId, tag);
                case 2:
                    return getFragmentItemBinder(view, localizedLayoutId, tag);
                case 3:
                    return getListItemBinder(view, localizedLayoutId, tag);
                case 4:
                    return getVideoItemBinder(view, localizedLayoutId, tag);
                // Block 5, indices 251 to 300, is handled inline with the same exact tag check as
                // the binder methods. A few cases here build their binding field by field or wrap
                // the root in a one-element array.
                case 5:
                    switch (localizedLayoutId) {
                        case 251:
                            // In the inline switches the tag read from view.getTag() is compared
                            // directly. It cannot be null here, because the check above has
                            // already thrown for an untagged view.
                            if ("layout/item_video_grid_footer_0".equals(tag)) {
                                return new CircularProgressBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_video_grid_footer is invalid. Received: " + tag);
                        case 252:
                            if ("layout/item_video_grid_hashtag_header_0".equals(tag)) {
                                return new JoinGroupBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_video_grid_hashtag_header is invalid. Received: " + tag);
                        case 253:
                            if ("layout/item_video_grid_hashtag_shimmer_0".equals(tag)) {
                                return new CardJoinBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_video_grid_hashtag_shimmer is invalid. Received: " + tag);
                        case 254:
                            if ("layout/item_video_grid_other_profile_header_0".equals(tag)) {
                                return new UserProfileBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_video_grid_other_profile_header is invalid. Received: " + tag);
                        case 255:
                            if ("layout/item_video_grid_other_profile_not_found_0".equals(tag)) {
                                return new FollowStatsBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_video_grid_other_profile_not_found is invalid. Received: " + tag);
                        case 256:
                            if ("layout/item_video_grid_other_profile_shimmer_0".equals(tag)) {
                                return new SingleViewBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_video_grid_other_profile_shimmer is invalid. Received: " + tag);
                        case 257:
                            if ("layout/item_video_grid_sound_header_0".equals(tag)) {
                                return new SoundItemBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for item_video_grid_sound_header is invalid. Received: " + tag);
                        case 258:
                            if ("layout/item_video_grid_sound_shimmer_0".equals(tag)) {
                                return new SoundSelectBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for item_video_grid_sound_shimmer is invalid. Received: " + tag);
                        case 259:
                            if ("layout/item_video_sticker_0".equals(tag)) {
                                return new StickerBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for item_video_sticker is invalid. Received: " + tag);
                        case 260:
                            if ("layout/layout_abuse_warning_0".equals(tag)) {
                                return new ConfirmDialogBinding5(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_abuse_warning is invalid. Received: " + tag);
                        case 261:
                            if ("layout/layout_alert_link_provider_0".equals(tag)) {
                                return new ImportantBannerBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_alert_link_provider is invalid. Received: " + tag);
                        case 262:
                            if ("layout/layout_alert_link_provider_notification_0".equals(tag)) {
                                return new LinkPreviewBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_alert_link_provider_notification is invalid. Received: " + tag);
                        case 263:
                            if ("layout/layout_benefits_button_0".equals(tag)) {
                                return new ImageTextBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_benefits_button is invalid. Received: " + tag);
                        case 264:
                            if ("layout/layout_edit_profile_toolbar_0".equals(tag)) {
                                // layout_edit_profile_toolbar is one of six layouts whose binding
                                // takes a View array. The single root is wrapped here, while the
                                // array-taking getDataBinder passes the caller's array to the same
                                // constructor.
                                return new ImageButtonBinding(new View[]{view});
                            }
                            throw new IllegalArgumentException("The tag for layout_edit_profile_toolbar is invalid. Received: " + tag);
                        case 265:
                            if ("layout/layout_empty_point_history_0".equals(tag)) {
                                return new LoadingItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_empty_point_history is invalid. Received: " + tag);
                        case 266:
                            if ("layout/layout_feed_more_0".equals(tag)) {
                                return new ShareBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_feed_more is invalid. Received: " + tag);
                        case 267:
                            if ("layout/layout_home_guide_0".equals(tag)) {
                                Object viewIds = HomeGuideBinding.SPARSE_VIEW_IDS;
                                // Seven slots are mapped from HomeGuideBinding.SPARSE_VIEW_IDS
                                // with no include table. Slot 0 must be the MotionLayout root and
                                // slot 1 the HomeGuideView, the two views the constructor
                                // receives.
                                Object[] bindings = Views.mapBindings(null, view, 7, null, HomeGuideBinding.SPARSE_VIEW_IDS);
                                HomeGuideView guideView = (HomeGuideView) bindings[1];
                                AppCompatImageView firstImage = (AppCompatImageView) bindings[4];
                                AppCompatImageView secondImage = (AppCompatImageView) bindings[2];
                                AppCompatImageView thirdImage = (AppCompatImageView) bindings[3];
                                LottieAnimationView guideAnimation = (LottieAnimationView) bindings[6];
                                MotionLayout motionLayout = (MotionLayout) bindings[0];
                                AppCompatTextView guideText = (AppCompatTextView) bindings[5];
                                HomeGuideBinding binding = new HomeGuideBinding(null, view, guideView, motionLayout);
                                binding.dirtyFlags = -1L;
                                // The MotionLayout root's tag is cleared after mapping, and the
                                // binding is stored on the passed-in view before the full rebind
                                // is requested.
                                motionLayout.setTag(null);
                                view.setTag(R.id.dataBinding, binding);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_home_guide is invalid. Received: " + tag);
                        case 268:
                            if ("layout/layout_level_faq_0".equals(tag)) {
                                // Like index 264, layout_level_faq here and layout_level_info at
                                // 269 wrap the root in an array. The array-taking getDataBinder
                                // handles the same two indices for callers that already hold
                                // several roots.
                                return new NoticeGroupBinding2(new View[]{view});
                            }
                            throw new IllegalArgumentException("The tag for layout_level_faq is invalid. Received: " + tag);
                        case 269:
                            if ("layout/layout_level_info_0".equals(tag)) {
                                Object viewIds = LevelInfoBinding.viewIndices;
                                return new LevelInfoBinding(new View[]{view});
                            }
                            throw new IllegalArgumentException("The tag for layout_level_info is invalid. Received: " + tag);
                        case 270:
                            if ("layout/layout_loading_point_history_0".equals(tag)) {
                                return new LoadingStubBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_loading_point_history is invalid. Received: " + tag);
                        case 271:
                            if ("layout/layout_login_account_disabled_0".equals(tag)) {
                                return new DialogBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_login_account_disabled is invalid. Received: " + tag);
                        case 272:
                            if ("layout/layout_login_error_0".equals(tag)) {
                                return new DialogBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_login_error is invalid. Received: " + tag);
                        case 273:
                            if ("layout/layout_maintenance_0".equals(tag)) {
                                return new MaintenanceBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_maintenance is invalid. Received: " + tag);
                        case 274:
                            if ("layout/layout_mission_attendance_0".equals(tag)) {
                                return new MissionCardBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_mission_attendance is invalid. Received: " + tag);
                        case 275:
                            if ("layout/layout_mission_attendance_item_0".equals(tag)) {
                                return new BenefitItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_mission_attendance_item is invalid. Received: " + tag);
                        case 276:
                            if ("layout/layout_mission_viewing_time_0".equals(tag)) {
                                return new ViewingTimeBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_mission_viewing_time is invalid. Received: " + tag);
                        case 277:
                            if ("layout/layout_other_profile_toolbar_0".equals(tag)) {
                                return new ToolbarBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_other_profile_toolbar is invalid. Received: " + tag);
                        case 278:
                            if ("layout/layout_other_video_0".equals(tag)) {
                                return new PointsBoosterBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_other_video is invalid. Received: " + tag);
                        case 279:
                            if ("layout/layout_personal_profile_info_0".equals(tag)) {
                                return new ProfileBinding3(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_personal_profile_info is invalid. Received: " + tag);
                        case 280:
                            if ("layout/layout_personal_profile_toolbar_0".equals(tag)) {
                                return new ProfileAlertBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_personal_profile_toolbar is invalid. Received: " + tag);
                        case 281:
                            if ("layout/layout_personal_profile_violation_warning_0".equals(tag)) {
                                return new ViolationItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_personal_profile_violation_warning is invalid. Received: " + tag);
                        case 282:
                            if ("layout/layout_pick_guide_notices_0".equals(tag)) {
                                return new NoticesBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_pick_guide_notices is invalid. Received: " + tag);
                        case 283:
                            if ("layout/layout_pick_steps_0".equals(tag)) {
                                return new PickStepsBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_pick_steps is invalid. Received: " + tag);
                        case 284:
                            if ("layout/layout_pick_steps_item_0".equals(tag)) {
                                return new TextInfoBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_pick_steps_item is invalid. Received: " + tag);
                        case 285:
                            if ("layout/layout_setting_otp_0".equals(tag)) {
                                Object viewIds = ProgressToolbarBinding2.viewsWithIds;
                                // layout_setting_otp at 285 is another array-taking layout. The
                                // array-taking getDataBinder gives it the caller's full array
                                // under the same tag rule.
                                return new ProgressToolbarBinding2(new View[]{view});
                            }
                            throw new IllegalArgumentException("The tag for layout_setting_otp is invalid. Received: " + tag);
                        case 286:
                            if ("layout/layout_temp_0".equals(tag)) {
                                return new LinearBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_temp is invalid. Received: " + tag);
                        case 287:
                            if ("layout/layout_today_celeb_tab_0".equals(tag)) {
                                return new PlainTextBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_today_celeb_tab is invalid. Received: " + tag);
                        case 288:
                            if ("layout/layout_toolbar_with_list_0".equals(tag)) {
                                return new SwipeListBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_toolbar_with_list is invalid. Received: " + tag);
                        case 289:
                            if ("layout/layout_video_with_refresh_0".equals(tag)) {
                                Object viewIds = LayoutVideoWithRefreshBinding.viewIds;
                                // Two slots come from LayoutVideoWithRefreshBinding.viewIds: slot
                                // 0 must be a SwipeRefreshLayout and slot 1 a ViewPager2.
                                Object[] bindings2 = Views.mapBindings(null, view, 2, null, LayoutVideoWithRefreshBinding.viewIds);
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings2[0];
                                ViewPager2 pager = (ViewPager2) bindings2[1];
                                LayoutVideoWithRefreshBinding binding = new LayoutVideoWithRefreshBinding(null, view,
                                        refreshLayout, pager);
                                // This finishes as the other inline cases do: all flags dirty, the
                                // refresh layout's tag cleared, the binding stored on the
                                // passed-in view, then a full rebind.
                                binding.dirtyFlags = -1L;
                                refreshLayout.setTag(null);
                                view.setTag(R.id.dataBinding, binding);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_video_with_refresh is invalid. Received: " + tag);
                        case 290:
                            if ("layout/layout_wallet_more_0".equals(tag)) {
                                return new IndicatorBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_wallet_more is invalid. Received: " + tag);
                        case 291:
                            if ("layout/layout_weekly_mission_0".equals(tag)) {
                                return new WeeklyMissionBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_weekly_mission is invalid. Received: " + tag);
                        case 292:
                            if ("layout/layout_weekly_mission_item_0".equals(tag)) {
                                return new PointsHintBindingImpl(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_weekly_mission_item is invalid. Received: " + tag);
                        case 293:
                            if ("layout/recycler_item_block_empty_0".equals(tag)) {
                                return new ButtonTextBinding5(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_block_empty is invalid. Received: " + tag);
                        case 294:
                            if ("layout/recycler_item_block_user_0".equals(tag)) {
                                return new BlockedUserItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_block_user is invalid. Received: " + tag);
                        case 295:
                            if ("layout/recycler_item_button_0".equals(tag)) {
                                return new ButtonTextBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_button is invalid. Received: " + tag);
                        case 296:
                            if ("layout/recycler_item_calendar_0".equals(tag)) {
                                return new BadgeCountBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_calendar is invalid. Received: " + tag);
                        case 297:
                            if ("layout/recycler_item_faq_0".equals(tag)) {
                                return new RotatingArrowBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_faq is invalid. Received: " + tag);
                        case 298:
                            if ("layout/recycler_item_faq_footer_0".equals(tag)) {
                                return new TextItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_faq_footer is invalid. Received: " + tag);
                        case 299:
                            if ("layout/recycler_item_faq_header_0".equals(tag)) {
                                return new SingleTextBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_faq_header is invalid. Received: " + tag);
                        case 300:
                            if ("layout/recycler_item_image_0".equals(tag)) {
                                return new CircleImageBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_image is invalid. Received: " + tag);
                        // Every index from 251 to 300 has a case above, so this break is taken
                        // only for a value without one, and that value ends at the return null
                        // below.
                        default:
                            break;
                    }
                    return null;
                // Block 6 covers 301 up to the last index, 338. Numbers from 339 to 350 would also
                // land here, but they have no case and would return null.
                case 6:
                    switch (localizedLayoutId) {
                        case 301:
                            if ("layout/recycler_item_point_history_0".equals(tag)) {
                                return new PointHistoryItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_point_history is invalid. Received: " + tag);
                        case 302:
                            if ("layout/recycler_item_point_history_header_0".equals(tag)) {
                                return new LabelBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_point_history_header is invalid. Received: " + tag);
                        case 303:
                            if ("layout/recycler_item_profile_0".equals(tag)) {
                                return new UserItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_profile is invalid. Received: " + tag);
                        case 304:
                            if ("layout/recycler_item_qna_0".equals(tag)) {
                                return new QnaAnswerItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_qna is invalid. Received: " + tag);
                        case 305:
                            if ("layout/recycler_item_qna_empty_0".equals(tag)) {
                                return new EmptyLayoutBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_qna_empty is invalid. Received: " + tag);
                        case 306:
                            if ("layout/recycler_item_report_done_0".equals(tag)) {
                                return new ConfirmDialogBinding3(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_report_done is invalid. Received: " + tag);
                        case 307:
                            if ("layout/recycler_item_select_profile_footer_0".equals(tag)) {
                                return new DetailBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for recycler_item_select_profile_footer is invalid. Received: " + tag);
                        case 308:
                            if ("layout/shimmer_creator_item_0".equals(tag)) {
                                return new ViewBackgroundBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for shimmer_creator_item is invalid. Received: " + tag);
                        case 309:
                            if ("layout/shimmer_feed_item_0".equals(tag)) {
                                return new CommentActionsBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for shimmer_feed_item is invalid. Received: " + tag);
                        case 310:
                            if ("layout/shimmer_other_feed_item_0".equals(tag)) {
                                return new CommentActionsBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for shimmer_other_feed_item is invalid. Received: " + tag);
                        case 311:
                            if ("layout/sign_up_birthday_step_0".equals(tag)) {
                                return new DatePickerBinding3(view);
                            }
                            throw new IllegalArgumentException("The tag for sign_up_birthday_step is invalid. Received: " + tag);
                        case 312:
                            if ("layout/sign_up_gender_step_0".equals(tag)) {
                                // sign_up_gender_step builds GenderSelectBinding, while
                                // view_select_gender at 332 builds GenderSelectionBinding and
                                // activity_edit_profile_gender at 8 builds EditProfileBinding. The
                                // three gender layouts are bound by three separate classes.
                                return new GenderSelectBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for sign_up_gender_step is invalid. Received: " + tag);
                        case 313:
                            if ("layout/sign_up_nickname_step_0".equals(tag)) {
                                return new LoginFormBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for sign_up_nickname_step is invalid. Received: " + tag);
                        case 314:
                            if ("layout/tab_textview_0".equals(tag)) {
                                return new TabTextBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for tab_textview is invalid. Received: " + tag);
                        case 315:
                            if ("layout/tagged_profile_item_0".equals(tag)) {
                                return new ProfileHeaderBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for tagged_profile_item is invalid. Received: " + tag);
                        case 316:
                            if ("layout/tagged_profile_item_skeleton_0".equals(tag)) {
                                return new ShimmerBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for tagged_profile_item_skeleton is invalid. Received: " + tag);
                        case 317:
                            if ("layout/toolbar_common_0".equals(tag)) {
                                return new ToolbarBinding3(view);
                            }
                            throw new IllegalArgumentException("The tag for toolbar_common is invalid. Received: " + tag);
                        case 318:
                            if ("layout/toolbar_with_action_0".equals(tag)) {
                                // toolbar_with_action at 318 is the sixth array-taking layout. Its
                                // single root is wrapped the same way as at 67, 264, 268, 269 and
                                // 285.
                                return new ImageButtonDrawableBinding(new View[]{view});
                            }
                            throw new IllegalArgumentException("The tag for toolbar_with_action is invalid. Received: " + tag);
                        case 319:
                            if ("layout/video_blocked_0".equals(tag)) {
                                Object viewIds = MessageDialogBinding.sViewsWithIds;
                                // Four slots come from MessageDialogBinding.sViewsWithIds. Slot 0
                                // is the FrameLayout root and slot 3 the message text, the two
                                // views the constructor receives.
                                Object[] bindings3 = Views.mapBindings(null, view, 4, null, MessageDialogBinding.sViewsWithIds);
                                ImageView blockedIcon = (ImageView) bindings3[1];
                                FrameLayout blockedLayout = (FrameLayout) bindings3[0];
                                TextView messageText = (TextView) bindings3[3];
                                TextView titleText = (TextView) bindings3[2];
                                MessageDialogBinding binding = new MessageDialogBinding(null, view, blockedLayout, messageText);
                                // This is the usual closing sequence: flags dirty, root tag
                                // cleared after mapping, binding stored on the passed-in view,
                                // then a full rebind.
                                binding.dirtyFlags = -1L;
                                blockedLayout.setTag(null);
                                view.setTag(R.id.dataBinding, binding);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for video_blocked is invalid. Received: " + tag);
                        case 320:
                            if ("layout/video_sensitive_0".equals(tag)) {
                                Object viewIds = NotificationItemBinding.viewIdIndex;
                                // video_sensitive maps eight slots from
                                // NotificationItemBinding.viewIdIndex. The constructor receives
                                // the button from slot 5, the background image from slot 1, the
                                // close icon from slot 7, the root from slot 0 and the action text
                                // from slot 6, in that argument order.
                                Object[] bindings4 = Views.mapBindings(null, view, 8, null, NotificationItemBinding.viewIdIndex);
                                MaterialButton button = (MaterialButton) bindings4[5];
                                ImageView backgroundImage = (ImageView) bindings4[1];
                                ImageView warningIcon = (ImageView) bindings4[2];
                                AppCompatImageView closeIcon = (AppCompatImageView) bindings4[7];
                                ConstraintLayout sensitiveLayout = (ConstraintLayout) bindings4[0];
                                TextView descriptionText = (TextView) bindings4[4];
                                TextView actionText = (TextView) bindings4[6];
                                TextView titleText = (TextView) bindings4[3];
                                NotificationItemBinding binding = new NotificationItemBinding(null, view, button,
                                        backgroundImage, closeIcon, sensitiveLayout, actionText);
                                binding.dirtyFlags = -1L;
                                // Only the ConstraintLayout root's tag is cleared; the binding is
                                // then stored on the passed-in view and a full rebind requested.
                                sensitiveLayout.setTag(null);
                                view.setTag(R.id.dataBinding, binding);
                                binding.invalidateAll();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for video_sensitive is invalid. Received: " + tag);
                        case 321:
                            if ("layout/video_tagged_profile_0".equals(tag)) {
                                return new TaggedTextBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for video_tagged_profile is invalid. Received: " + tag);
                        case 322:
                            if ("layout/view_apply_official_dialog_0".equals(tag)) {
                                return new TwoButtonDialogBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for view_apply_official_dialog is invalid. Received: " + tag);
                        case 323:
                            if ("layout/view_calendar_dialog_0".equals(tag)) {
                                return new TabsBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for view_calendar_dialog is invalid. Received: " + tag);
                        case 324:
                            if ("layout/view_empty_0".equals(tag)) {
                                return new TextOnlyBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
                        case 325:
                            if ("layout/view_loading_dialog_0".equals(tag)) {
                                return new EmptyStateBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for view_loading_dialog is invalid. Received: " + tag);
                        case 326:
                            if ("layout/view_loading_lottie_0".equals(tag)) {
                                return new EmptyBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for view_loading_lottie is invalid. Received: " + tag);
                        case 327:
                            if ("layout/view_mission_0".equals(tag)) {
                                return new MissionBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for view_mission is invalid. Received: " + tag);
                        case 328:
                            if ("layout/view_notice_0".equals(tag)) {
                                return new DividerItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for view_notice is invalid. Received: " + tag);
                        case 329:
                            if ("layout/view_phone_box_0".equals(tag)) {
                                return new SearchInputBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for view_phone_box is invalid. Received: " + tag);
                        case 330:
                            if ("layout/view_recycler_dialog_0".equals(tag)) {
                                return new RecyclerListBinding5(view);
                            }
                            throw new IllegalArgumentException("The tag for view_recycler_dialog is invalid. Received: " + tag);
                        case 331:
                            if ("layout/view_search_box_0".equals(tag)) {
                                return new TextInputBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for view_search_box is invalid. Received: " + tag);
                        case 332:
                            if ("layout/view_select_gender_0".equals(tag)) {
                                return new GenderSelectionBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for view_select_gender is invalid. Received: " + tag);
                        case 333:
                            if ("layout/view_selection_dialog_0".equals(tag)) {
                                return new RecyclerCardBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for view_selection_dialog is invalid. Received: " + tag);
                        case 334:
                            if ("layout/view_text_box_0".equals(tag)) {
                                return new TextInputBindingImpl(view);
                            }
                            throw new IllegalArgumentException("The tag for view_text_box is invalid. Received: " + tag);
                        case 335:
                            if ("layout/view_ve_editor_effect_action_view_0".equals(tag)) {
                                return new ViewVeEditorEffectActionViewBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for view_ve_editor_effect_action_view is invalid. Received: " + tag);
                        case 336:
                            if ("layout/view_ve_editor_filter_action_view_0".equals(tag)) {
                                return new ViewVeEditorFilterActionViewBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for view_ve_editor_filter_action_view is invalid. Received: " + tag);
                        case 337:
                            if ("layout/view_ve_editor_header_action_0".equals(tag)) {
                                return new TitleBarBinding2(view);
                            }
                            throw new IllegalArgumentException("The tag for view_ve_editor_header_action is invalid. Received: " + tag);
                        case 338:
                            if ("layout/view_ve_select_thumbnail_0".equals(tag)) {
                                return new EditElementBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for view_ve_select_thumbnail is invalid. Received: " + tag);
                        // As in block 5, every index from 301 to 338 has a case, so this break is
                        // reached only for a value without one, which then returns null.
                        default:
                            break;
                    }
                    return null;
                // Reached only for a quotient above 6, which needs an index above 350. No index in
                // the table is that large.
                default:
                    break;
            }
        }
        // Reached for layouts this mapper does not list, where layoutIds gave 0.
        return null;
    }

    /**
     * Variant for layouts inflated into several root views. It handles exactly six indices (67,
     * 264, 268, 269, 285 and 318), the same six whose bindings the single-view path builds from a
     * one-element array, and passes the caller's whole array to the constructor. Any other listed
     * layout, and any unlisted one, returns null here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        View[] viewArray = views;
        // An empty array returns null before anything else is read, since the tag check below
        // needs viewArray[0].
        if (viewArray.length == 0) {
            return null;
        }
        // As in the single-view overload, 0 from layoutIds means this mapper does not list the
        // layout.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The first root's tag decides the match; the other roots in the array are not
            // examined here.
            Object tag = viewArray[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each check compares for equality with a single index, so the order of the checks
            // (67, 264, 285, 318, 268, 269) does not change the result.
            if (localizedLayoutId == 67) {
                if ("layout/broken_bottom_bar_0".equals(tag)) {
                    return new NavBarBinding(viewArray);
                }
                throw new IllegalArgumentException("The tag for broken_bottom_bar is invalid. Received: " + tag);
            } else if (localizedLayoutId == 264) {
                if ("layout/layout_edit_profile_toolbar_0".equals(tag)) {
                    return new ImageButtonBinding(viewArray);
                }
                throw new IllegalArgumentException("The tag for layout_edit_profile_toolbar is invalid. Received: " + tag);
            } else if (localizedLayoutId == 285) {
                if ("layout/layout_setting_otp_0".equals(tag)) {
                    return new ProgressToolbarBinding2(viewArray);
                }
                throw new IllegalArgumentException("The tag for layout_setting_otp is invalid. Received: " + tag);
            } else if (localizedLayoutId == 318) {
                if ("layout/toolbar_with_action_0".equals(tag)) {
                    return new ImageButtonDrawableBinding(viewArray);
                }
                throw new IllegalArgumentException("The tag for toolbar_with_action is invalid. Received: " + tag);
            } else if (localizedLayoutId == 268) {
                if ("layout/layout_level_faq_0".equals(tag)) {
                    return new NoticeGroupBinding2(viewArray);
                }
                throw new IllegalArgumentException("The tag for layout_level_faq is invalid. Received: " + tag);
            } else if (localizedLayoutId == 269) {
                if ("layout/layout_level_info_0".equals(tag)) {
                    return new LevelInfoBinding(viewArray);
                }
                throw new IllegalArgumentException("The tag for layout_level_info is invalid. Received: " + tag);
            }
        }
        // A listed layout outside those six, for example activity_main at 24, reaches this null
        // even though the single-view getDataBinder can bind it.
        return null;
    }

    /**
     * Looks up the layout resource id for a tag string in LayoutTagMap.layoutTags. A null tag
     * returns 0 before the lookup, and a tag with no entry also returns 0, so 0 stands for no
     * layout.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The lookup yields an Integer, and it is unboxed only after the null check, so an unknown
        // tag cannot raise NullPointerException.
        Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * The name of a binding variable id, as the BR class declares it; null for an unknown id.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // Scans the public fields of io.ixteto.th.BR by reflection and reads each one as a static
        // int. Class.getFields gives no guaranteed order, so if two fields held the same value,
        // either name could be returned.
        for (java.lang.reflect.Field field : io.ixteto.th.BR.class.getFields()) {
            try {
                // getInt(null) reads a static field, since the receiver is ignored for statics.
                // The first field whose value equals localId ends the scan.
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An IllegalAccessException ends the whole search with null instead of skipping
                // that one field, so fields later in the order are never checked.
                return null;
            }
        }
        // Reached when no public field of BR holds localId.
        return null;
    }

    /**
     * Maps a layout's views the way the bindings' own constructors do: the mapping is protected
     * in ViewDataBinding, and the bindings built here map their views in this class.
     */
    private abstract static class Views extends ViewDataBinding {
        /**
         * The class is abstract and its constructor private, and nothing in this class subclasses
         * it, so no instance is ever created. The constructor exists only because a subclass of
         * ViewDataBinding must call one of its constructors. The cast on the first null fixes
         * which constructor overload is chosen.
         */
        private Views() {
            super((Object) null, null, 0);
        }

        /**
         * Forwards its arguments unchanged to ViewDataBinding.mapBindings, whose result has
         * numBindings slots. The callers here always pass null for component. They pass null for
         * includes except in fragment_home_feed and item_video, which supply their bindings'
         * sIncludes tables.
         */
        protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                IncludedLayouts includes, SparseIntArray viewsWithIds) {
            return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
        }
    }
}
