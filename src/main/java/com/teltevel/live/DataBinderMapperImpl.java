/*
 * Maps an Android layout resource id, together with the tag on a view's root, to the generated
 * binding class for one of 275 layouts. LayoutIdLookup holds each tag string with its resource id.
 * The main class's static block strips those strings to bare layout names, sorts them, and numbers
 * them 1 to 275 in an array keyed by resource id. getDataBinder turns a resource id into that
 * number, requires a non-null view tag, and hands off to one of six switch methods chosen by
 * (number − 1) / 50; each method checks the tag and constructs the binding. getLayoutId and
 * convertBrIdToString answer the reverse lookups from the static tables.
 */
package com.teltevel.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevel.live.databinding.ActivityAddMusicBindingImpl;
import com.teltevel.live.databinding.ActivityAnchorTaskBindingImpl;
import com.teltevel.live.databinding.ActivityAnchorTaskRulesBindingImpl;
import com.teltevel.live.databinding.ActivityAudioCallBindingImpl;
import com.teltevel.live.databinding.ActivityAudioListBindingImpl;
import com.teltevel.live.databinding.ActivityAudioRoomBindingImpl;
import com.teltevel.live.databinding.ActivityAudioRoomDiamondsBindingImpl;
import com.teltevel.live.databinding.ActivityBoostBindingImpl;
import com.teltevel.live.databinding.ActivityBoostCancelBindingImpl;
import com.teltevel.live.databinding.ActivityCallBindingImpl;
import com.teltevel.live.databinding.ActivityCreateRoomBindingImpl;
import com.teltevel.live.databinding.ActivityDailySigninBindingImpl;
import com.teltevel.live.databinding.ActivityDetailsBindingImpl;
import com.teltevel.live.databinding.ActivityDetailsPhotosBindingImpl;
import com.teltevel.live.databinding.ActivityFactMatchBindingImpl;
import com.teltevel.live.databinding.ActivityFollowMeBindingImpl;
import com.teltevel.live.databinding.ActivityHomeBindingImpl;
import com.teltevel.live.databinding.ActivityLimitedGemsBindingImpl;
import com.teltevel.live.databinding.ActivityLiveBindingImpl;
import com.teltevel.live.databinding.ActivityLivePricingBindingImpl;
import com.teltevel.live.databinding.ActivityLocationBindingImpl;
import com.teltevel.live.databinding.ActivityMainBindingImpl;
import com.teltevel.live.databinding.ActivityMultipleChoiceBindingImpl;
import com.teltevel.live.databinding.ActivityOrderRecordsBindingImpl;
import com.teltevel.live.databinding.ActivityRecordsBindingImpl;
import com.teltevel.live.databinding.ActivityReportDetailsBindingImpl;
import com.teltevel.live.databinding.ActivitySeeMeBindingImpl;
import com.teltevel.live.databinding.ActivitySnapVerifyBindingImpl;
import com.teltevel.live.databinding.ActivityWallet2BindingImpl;
import com.teltevel.live.databinding.ActivityWalletBindingImpl;
import com.teltevel.live.databinding.ActivityWebviewBindingImpl;
import com.teltevel.live.databinding.AdapterItemSigninBindingImpl;
import com.teltevel.live.databinding.AdapterItemTaskBannerBindingImpl;
import com.teltevel.live.databinding.AdapterItemTaskLevelBindingImpl;
import com.teltevel.live.databinding.AddQuickReplyActivtyBindingImpl;
import com.teltevel.live.databinding.AddQuickReplyItemBindingImpl;
import com.teltevel.live.databinding.AdsRewardDialogBindingImpl;
import com.teltevel.live.databinding.AnchorPlazaFragmentBindingImpl;
import com.teltevel.live.databinding.AnchorVoiceHeadItemBindingImpl;
import com.teltevel.live.databinding.AnnouncementActivityBindingImpl;
import com.teltevel.live.databinding.AnnouncementItemBindingImpl;
import com.teltevel.live.databinding.AudioFragmentBindingImpl;
import com.teltevel.live.databinding.AuditDialogBindingImpl;
import com.teltevel.live.databinding.AuditPhotoExsampleActivityBindingImpl;
import com.teltevel.live.databinding.AuthEstimateItemRecyclerBindingImpl;
import com.teltevel.live.databinding.BannerHomeFullBindingImpl;
import com.teltevel.live.databinding.BaseActivityContainerBindingImpl;
import com.teltevel.live.databinding.CharmersDailyFragmentBindingImpl;
import com.teltevel.live.databinding.CharmersRankFragmentBindingImpl;
import com.teltevel.live.databinding.CharmersWeeklyFragmentBindingImpl;
import com.teltevel.live.databinding.CloseChatFragmentBindingImpl;
import com.teltevel.live.databinding.CloseChatItemBindingImpl;
import com.teltevel.live.databinding.CoinActivityHeadBindingImpl;
import com.teltevel.live.databinding.CoinDataLiveFragmentBindingImpl;
import com.teltevel.live.databinding.CoinDataLiveHeaderBindingImpl;
import com.teltevel.live.databinding.CoinDateActivityBckBindingImpl;
import com.teltevel.live.databinding.CoinDateActivityBindingImpl;
import com.teltevel.live.databinding.CoinDateSearchBindingImpl;
import com.teltevel.live.databinding.CoinListItemBindingImpl;
import com.teltevel.live.databinding.CustemeBannedDialogBindingImpl;
import com.teltevel.live.databinding.CustemeDeleteAccountDialogBindingImpl;
import com.teltevel.live.databinding.CustemeDialogBindingImpl;
import com.teltevel.live.databinding.CustemeDialogBottomBindingImpl;
import com.teltevel.live.databinding.CustemeLanguageDialogBindingImpl;
import com.teltevel.live.databinding.DialogAuthEstimateBindingImpl;
import com.teltevel.live.databinding.DialogCommonBindingImpl;
import com.teltevel.live.databinding.DialogCommonLoadingBindingImpl;
import com.teltevel.live.databinding.DialogCountryBindingImpl;
import com.teltevel.live.databinding.DialogDatePickerBindingImpl;
import com.teltevel.live.databinding.DialogGameInfoBindingImpl;
import com.teltevel.live.databinding.DialogGameSelectorBindingImpl;
import com.teltevel.live.databinding.DialogGiftAnimationBindingImpl;
import com.teltevel.live.databinding.DialogGiftBindingImpl;
import com.teltevel.live.databinding.DialogLimitedGemsBindingImpl;
import com.teltevel.live.databinding.DialogMusicSelectBindingImpl;
import com.teltevel.live.databinding.DialogNineLuckyPanelBindingImpl;
import com.teltevel.live.databinding.DialogNineLuckyPanelRewardBindingImpl;
import com.teltevel.live.databinding.DialogOnlineUserBindingImpl;
import com.teltevel.live.databinding.DialogPay2BindingImpl;
import com.teltevel.live.databinding.DialogPayBindingImpl;
import com.teltevel.live.databinding.DialogPayGuideBindingImpl;
import com.teltevel.live.databinding.DialogPayKeepBindingImpl;
import com.teltevel.live.databinding.DialogPermissionBindingImpl;
import com.teltevel.live.databinding.DialogRecordsDialogBindingImpl;
import com.teltevel.live.databinding.DialogReportBindingImpl;
import com.teltevel.live.databinding.DialogReportSelectBindingImpl;
import com.teltevel.live.databinding.DialogRoomTimeBindingImpl;
import com.teltevel.live.databinding.DialogRoomTimeConfirmBindingImpl;
import com.teltevel.live.databinding.DialogSetDownConfirmBindingImpl;
import com.teltevel.live.databinding.DialogSicBoRecordBindingImpl;
import com.teltevel.live.databinding.DialogSigninRewardBindingImpl;
import com.teltevel.live.databinding.DialogSubscriptionBindingImpl;
import com.teltevel.live.databinding.DialogTaskLelvelBindingImpl;
import com.teltevel.live.databinding.DialogUserDetailsBindingImpl;
import com.teltevel.live.databinding.EditextActivityBindingImpl;
import com.teltevel.live.databinding.EditorQuickReplyActivityBindingImpl;
import com.teltevel.live.databinding.FeedbackActivityBindingImpl;
import com.teltevel.live.databinding.FirstEmailActivityBindingImpl;
import com.teltevel.live.databinding.FirstNameActivityBindingImpl;
import com.teltevel.live.databinding.FragmentAnchorTaskBindingImpl;
import com.teltevel.live.databinding.FragmentAudioDailyBindingImpl;
import com.teltevel.live.databinding.FragmentBoostCompareBindingImpl;
import com.teltevel.live.databinding.FragmentBoostExampleBindingImpl;
import com.teltevel.live.databinding.FragmentBoostImBindingImpl;
import com.teltevel.live.databinding.FragmentCoinDetailBckBindingImpl;
import com.teltevel.live.databinding.FragmentCoinDetailBindingImpl;
import com.teltevel.live.databinding.FragmentDailyRewardsBindingImpl;
import com.teltevel.live.databinding.FragmentDailySigninBindingImpl;
import com.teltevel.live.databinding.FragmentHeartBeatBindingImpl;
import com.teltevel.live.databinding.FragmentHomeBindingImpl;
import com.teltevel.live.databinding.FragmentLocationBindingImpl;
import com.teltevel.live.databinding.FragmentMeBindingImpl;
import com.teltevel.live.databinding.FragmentMessageBindingImpl;
import com.teltevel.live.databinding.FragmentPay2BindingImpl;
import com.teltevel.live.databinding.FragmentPayBindingImpl;
import com.teltevel.live.databinding.FragmentQuickMessageBindingImpl;
import com.teltevel.live.databinding.FragmentSelectUsersBindingImpl;
import com.teltevel.live.databinding.FragmentSquareBindingImpl;
import com.teltevel.live.databinding.FragmentSquareNoVipBindingImpl;
import com.teltevel.live.databinding.FragmentSquareOnlineBindingImpl;
import com.teltevel.live.databinding.FragmentSquareVipBindingImpl;
import com.teltevel.live.databinding.FragmentSubscriptionBindingImpl;
import com.teltevel.live.databinding.FragmentWalletsDiamondsBindingImpl;
import com.teltevel.live.databinding.FragmentWalletsGemBindingImpl;
import com.teltevel.live.databinding.GetCoinActivityBindingImpl;
import com.teltevel.live.databinding.GetCoinListItemBindingImpl;
import com.teltevel.live.databinding.GiftRecordsActivityBindingImpl;
import com.teltevel.live.databinding.GiftRecordsItemBindingImpl;
import com.teltevel.live.databinding.GiftRecordsListItemBindingImpl;
import com.teltevel.live.databinding.GiftRecordsListUserItemBindingImpl;
import com.teltevel.live.databinding.GiftTabActivityBindingImpl;
import com.teltevel.live.databinding.GiftToGiveFragmentBindingImpl;
import com.teltevel.live.databinding.GiftUserRecordsActivityBindingImpl;
import com.teltevel.live.databinding.GodGrilHeadBindingImpl;
import com.teltevel.live.databinding.GodGrilListFragmentBindingImpl;
import com.teltevel.live.databinding.GuideViewBindingImpl;
import com.teltevel.live.databinding.HeaderLikeBindingImpl;
import com.teltevel.live.databinding.HeaderNationBindingImpl;
import com.teltevel.live.databinding.HeaderNationItemBindingImpl;
import com.teltevel.live.databinding.HeaderSeeMeBindingImpl;
import com.teltevel.live.databinding.HerosDailyFramgmentBindingImpl;
import com.teltevel.live.databinding.HerosRankFragmentBindingImpl;
import com.teltevel.live.databinding.HerosWeeklyFragmentBindingImpl;
import com.teltevel.live.databinding.HolderNineLuckyPanelActionBindingImpl;
import com.teltevel.live.databinding.HolderNineLuckyPanelBindingImpl;
import com.teltevel.live.databinding.HomeNewLocationBindingImpl;
import com.teltevel.live.databinding.HotAnchorPlazaLayoutBindingImpl;
import com.teltevel.live.databinding.HotAnchorPlazaTabFragmentBindingImpl;
import com.teltevel.live.databinding.ImConvListFragmentBindingImpl;
import com.teltevel.live.databinding.ImDialogConvMenuBindingImpl;
import com.teltevel.live.databinding.ImGiftDialogBindingImpl;
import com.teltevel.live.databinding.ImGiftRequestDialogBindingImpl;
import com.teltevel.live.databinding.ImInviteDialogBindingImpl;
import com.teltevel.live.databinding.ImInviteLiveVideoDialogBindingImpl;
import com.teltevel.live.databinding.ImLikeListFragmentBindingImpl;
import com.teltevel.live.databinding.ImPrivacyPicSendDialogBindingImpl;
import com.teltevel.live.databinding.ImPrivacyPicUnlockDialogBindingImpl;
import com.teltevel.live.databinding.ImRichListFragmentBindingImpl;
import com.teltevel.live.databinding.ImVideoRewardDialogBindingImpl;
import com.teltevel.live.databinding.IncludeFullDefaultBindingImpl;
import com.teltevel.live.databinding.IncludeHomeDefaultBindingImpl;
import com.teltevel.live.databinding.IncludeImRecommendBindingImpl;
import com.teltevel.live.databinding.IncludeLiveConnectedBindingImpl;
import com.teltevel.live.databinding.IncludeNativeMusicBindingImpl;
import com.teltevel.live.databinding.IncludeVideoCallingBindingImpl;
import com.teltevel.live.databinding.IncludeVideoConnectedBindingImpl;
import com.teltevel.live.databinding.IncludeVideoPassiveCallingBindingImpl;
import com.teltevel.live.databinding.IncludeVoiceConnectedBindingImpl;
import com.teltevel.live.databinding.ItemAnchorDialogBindingImpl;
import com.teltevel.live.databinding.ItemAnchorOnlienLayoutBindingImpl;
import com.teltevel.live.databinding.ItemAnchorPlazaLayoutBindingImpl;
import com.teltevel.live.databinding.ItemAnchorRichLayoutBindingImpl;
import com.teltevel.live.databinding.ItemAnchorTaskDefaultBindingImpl;
import com.teltevel.live.databinding.ItemAnchorTaskTitleBindingImpl;
import com.teltevel.live.databinding.ItemAudioAdapterLayoutBindingImpl;
import com.teltevel.live.databinding.ItemCountryBindingImpl;
import com.teltevel.live.databinding.ItemDailyTaskBindingImpl;
import com.teltevel.live.databinding.ItemDefOrderBindingImpl;
import com.teltevel.live.databinding.ItemDetailsGiftBindingImpl;
import com.teltevel.live.databinding.ItemDetailsSocreBindingImpl;
import com.teltevel.live.databinding.ItemDetailsTagBindingImpl;
import com.teltevel.live.databinding.ItemDetailsTagLinearBindingImpl;
import com.teltevel.live.databinding.ItemDetailsTagsBindingImpl;
import com.teltevel.live.databinding.ItemDialogPay2BindingImpl;
import com.teltevel.live.databinding.ItemDialogPayBindingImpl;
import com.teltevel.live.databinding.ItemDialogSubscriptionBindingImpl;
import com.teltevel.live.databinding.ItemDialogSubscriptionPayBindingImpl;
import com.teltevel.live.databinding.ItemExchangeBindingImpl;
import com.teltevel.live.databinding.ItemFollowBindingImpl;
import com.teltevel.live.databinding.ItemGameInfoBindingImpl;
import com.teltevel.live.databinding.ItemGameInfoSlotBindingImpl;
import com.teltevel.live.databinding.ItemGameSelectorBindingImpl;
import com.teltevel.live.databinding.ItemGiftFootBindingImpl;
import com.teltevel.live.databinding.ItemGodGirlLayoutBindingImpl;
import com.teltevel.live.databinding.ItemGodGirlLiveLayoutBindingImpl;
import com.teltevel.live.databinding.ItemHomeDefaultBindingImpl;
import com.teltevel.live.databinding.ItemHomeFullBindingImpl;
import com.teltevel.live.databinding.ItemImRecommendBindingImpl;
import com.teltevel.live.databinding.ItemLikeHeaderBindingImpl;
import com.teltevel.live.databinding.ItemLimitedGemsBindingImpl;
import com.teltevel.live.databinding.ItemLimitedSelectBindingImpl;
import com.teltevel.live.databinding.ItemLocationBindingImpl;
import com.teltevel.live.databinding.ItemMusicAddBindingImpl;
import com.teltevel.live.databinding.ItemMusicSelectBindingImpl;
import com.teltevel.live.databinding.ItemNativeGameBindingImpl;
import com.teltevel.live.databinding.ItemNewCountryBindingImpl;
import com.teltevel.live.databinding.ItemQuickMessageBindingImpl;
import com.teltevel.live.databinding.ItemQuickMessageEditBindingImpl;
import com.teltevel.live.databinding.ItemRankingListBindingImpl;
import com.teltevel.live.databinding.ItemRoomOnlineBindingImpl;
import com.teltevel.live.databinding.ItemRoomOnlineUserBindingImpl;
import com.teltevel.live.databinding.ItemRoomPriceBindingImpl;
import com.teltevel.live.databinding.ItemRoomRecordsBindingImpl;
import com.teltevel.live.databinding.ItemRoomTopicTagBindingImpl;
import com.teltevel.live.databinding.ItemSeatBindingImpl;
import com.teltevel.live.databinding.ItemSeeHeaderBindingImpl;
import com.teltevel.live.databinding.ItemSelectUsersBindingImpl;
import com.teltevel.live.databinding.ItemSicBoRecordBindingImpl;
import com.teltevel.live.databinding.ItemSquareBindingImpl;
import com.teltevel.live.databinding.ItemTranslateLanguageBindingImpl;
import com.teltevel.live.databinding.KeepCloseDialogBindingImpl;
import com.teltevel.live.databinding.LanguageClickActivityBindingImpl;
import com.teltevel.live.databinding.LanguageItemBindingImpl;
import com.teltevel.live.databinding.LanguageSettingActivityBindingImpl;
import com.teltevel.live.databinding.LanguageTranslateActivityBindingImpl;
import com.teltevel.live.databinding.LiveFragmentBindingImpl;
import com.teltevel.live.databinding.LiveRoomActivityBindingImpl;
import com.teltevel.live.databinding.LiveRoomAudienceItemHBindingImpl;
import com.teltevel.live.databinding.LiveRoomAudienceItemVBindingImpl;
import com.teltevel.live.databinding.LiveRoomBeautyControlBindingImpl;
import com.teltevel.live.databinding.LiveRoomCallNotifyBindingImpl;
import com.teltevel.live.databinding.LiveRoomChatBindingImpl;
import com.teltevel.live.databinding.LiveRoomCommonDialogBindingImpl;
import com.teltevel.live.databinding.LiveRoomConversationBindingImpl;
import com.teltevel.live.databinding.LiveRoomEndBindingImpl;
import com.teltevel.live.databinding.LiveRoomFragmentBindingImpl;
import com.teltevel.live.databinding.LiveRoomGiftItemBindingImpl;
import com.teltevel.live.databinding.LiveRoomGiftListBindingImpl;
import com.teltevel.live.databinding.LiveRoomGiftPanelBindingImpl;
import com.teltevel.live.databinding.LiveRoomInputBindingImpl;
import com.teltevel.live.databinding.LiveRoomMoreActionBindingImpl;
import com.teltevel.live.databinding.LiveRoomStartFragmentBckBindingImpl;
import com.teltevel.live.databinding.LiveRoomStartFragmentBindingImpl;
import com.teltevel.live.databinding.LiveRoomUserInfoBindingImpl;
import com.teltevel.live.databinding.LoginActivityBindingImpl;
import com.teltevel.live.databinding.MainAccountCommonTermsBindingImpl;
import com.teltevel.live.databinding.MeEditorActivityBindingImpl;
import com.teltevel.live.databinding.MessageOffActivityBindingImpl;
import com.teltevel.live.databinding.PhotosActivityBindingImpl;
import com.teltevel.live.databinding.PhotosDelDialogBindingImpl;
import com.teltevel.live.databinding.PhotosExsampleDialogBindingImpl;
import com.teltevel.live.databinding.PopupRoomCallBindingImpl;
import com.teltevel.live.databinding.PopupRoomSeatBindingImpl;
import com.teltevel.live.databinding.PublicAnchorDialogBindingImpl;
import com.teltevel.live.databinding.PublicCheckDialogBindingImpl;
import com.teltevel.live.databinding.QuickMessageDialogBindingImpl;
import com.teltevel.live.databinding.RankActivityBindingImpl;
import com.teltevel.live.databinding.RankHeardBindingImpl;
import com.teltevel.live.databinding.RankListItemBindingImpl;
import com.teltevel.live.databinding.RateHomeDialogBindingImpl;
import com.teltevel.live.databinding.RegisterBirthdayActiviyBindingImpl;
import com.teltevel.live.databinding.RegisterGenderActivityBindingImpl;
import com.teltevel.live.databinding.RoomContribtionDialogBindingImpl;
import com.teltevel.live.databinding.SettingActivityBindingImpl;
import com.teltevel.live.databinding.ShareSelectUsersDialogBindingImpl;
import com.teltevel.live.databinding.SplashActivityBindingImpl;
import com.teltevel.live.databinding.SplashBannerActivityBindingImpl;
import com.teltevel.live.databinding.VideoFloatLayoutBindingImpl;
import com.teltevel.live.databinding.ViewAnchorTaskBindingImpl;
import com.teltevel.live.databinding.ViewHeartBeatCardBindingImpl;
import com.teltevel.live.databinding.ViewLimitedTimeBindingImpl;
import com.teltevel.live.databinding.VoiceFragmentBindingImpl;
import com.teltevel.live.databinding.VoiceHeadItemBindingImpl;
import com.teltevel.live.databinding.WebViewDialogBindingImpl;
import com.teltevel.live.databinding.WebViewManagerBindingImpl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Every table in this class is static, is filled once during class initialization, and is
 * afterwards only read by the shown methods. The numbers used as switch case labels are not stored
 * anywhere else: they match only as long as the key set of LayoutIdLookup yields exactly these
 * sorted positions.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case labels for numbers 251 to 275 use these named constants, while 1 to 250 are written as
   * literals; either way each value must equal the sorted position of its layout name.
   * photos_exsample_dialog is 251 because it directly follows photos_del_dialog (250): after the
   * shared "photos_" prefix, 'e' sorts after 'd'.
   */
  private static final int LAYOUT_PHOTOSEXSAMPLEDIALOG = 251;

  /**
   * popup_room_call is 252: "po" sorts after "ph" because 'o' is above 'h', and within the
   * "popup_room_" pair 'c' comes before 's', so call precedes seat.
   */
  private static final int LAYOUT_POPUPROOMCALL = 252;

  /**
   * popup_room_seat is 253, the second of the two popup names.
   */
  private static final int LAYOUT_POPUPROOMSEAT = 253;

  /**
   * public_anchor_dialog is 254: "pu" sorts after "po" since 'u' is above 'o', and "public_a"
   * comes before "public_c".
   */
  private static final int LAYOUT_PUBLICANCHORDIALOG = 254;

  /**
   * public_check_dialog is 255, the last name starting with 'p'.
   */
  private static final int LAYOUT_PUBLICCHECKDIALOG = 255;

  /**
   * quick_message_dialog is 256 as the only name starting with 'q', so it sits directly between
   * the 'p' names and the 'r' names.
   */
  private static final int LAYOUT_QUICKMESSAGEDIALOG = 256;

  /**
   * rank_activity is 257: "ran" sorts before "rat" ('n' below 't'), and within the three "rank_"
   * names the order is activity, heard, list_item ('a' < 'h' < 'l').
   */
  private static final int LAYOUT_RANKACTIVITY = 257;

  /**
   * rank_heard is 258, between rank_activity and rank_list_item.
   */
  private static final int LAYOUT_RANKHEARD = 258;

  /**
   * rank_list_item is 259, the last of the "rank_" names.
   */
  private static final int LAYOUT_RANKLISTITEM = 259;

  /**
   * rate_home_dialog is 260: it follows every "rank" name and precedes every "re" name because 'a'
   * is below 'e'.
   */
  private static final int LAYOUT_RATEHOMEDIALOG = 260;

  /**
   * register_birthday_activiy is 261: "reg" sorts after "rat", and "register_b" comes before
   * "register_g".
   */
  private static final int LAYOUT_REGISTERBIRTHDAYACTIVIY = 261;

  /**
   * register_gender_activity is 262, the second "register_" name.
   */
  private static final int LAYOUT_REGISTERGENDERACTIVITY = 262;

  /**
   * room_contribtion_dialog is 263: "ro" sorts after "re" since 'o' is above 'e'.
   */
  private static final int LAYOUT_ROOMCONTRIBTIONDIALOG = 263;

  /**
   * setting_activity is 264: among the three 's' names, "se" < "sh" < "sp", giving setting, share,
   * splash in that order.
   */
  private static final int LAYOUT_SETTINGACTIVITY = 264;

  /**
   * share_select_users_dialog is 265, between setting_activity and the splash names.
   */
  private static final int LAYOUT_SHARESELECTUSERSDIALOG = 265;

  /**
   * splash_activity is 266 and splash_banner_activity 267, since "splash_a" comes before
   * "splash_b".
   */
  private static final int LAYOUT_SPLASHACTIVITY = 266;

  /**
   * splash_banner_activity is 267, the last 's' name.
   */
  private static final int LAYOUT_SPLASHBANNERACTIVITY = 267;

  /**
   * video_float_layout is 268: "vid" sorts before "vie" because 'd' is below 'e', so it precedes
   * every "view_" name.
   */
  private static final int LAYOUT_VIDEOFLOATLAYOUT = 268;

  /**
   * view_anchor_task is 269; the three "view_" names follow 'a' < 'h' < 'l' at their first
   * differing character.
   */
  private static final int LAYOUT_VIEWANCHORTASK = 269;

  /**
   * view_heart_beat_card is 270, between view_anchor_task and view_limited_time.
   */
  private static final int LAYOUT_VIEWHEARTBEATCARD = 270;

  /**
   * view_limited_time is 271, the last "view_" name.
   */
  private static final int LAYOUT_VIEWLIMITEDTIME = 271;

  /**
   * voice_fragment is 272: "vo" sorts after "vi", and voice_fragment precedes voice_head_item
   * because 'f' is below 'h'.
   */
  private static final int LAYOUT_VOICEFRAGMENT = 272;

  /**
   * voice_head_item is 273, the last 'v' name.
   */
  private static final int LAYOUT_VOICEHEADITEM = 273;

  /**
   * web_view_dialog is 274 and web_view_manager 275, because 'd' is below 'm' after the shared
   * "web_view_" prefix.
   */
  private static final int LAYOUT_WEBVIEWDIALOG = 274;

  /**
   * web_view_manager sorts last of all names, so its number 275 equals the number of keys in
   * LayoutIdLookup. (275 − 1) / 50 = 5, which is why the highest block is
   * internalGetViewDataBinding5.
   */
  private static final int LAYOUT_WEBVIEWMANAGER = 275;

  /**
   * Keyed by R.layout resource id and valued by the sorted number 1 to 275; the 275 passed here is
   * only the starting capacity. SparseIntArray.get returns 0 for a missing key, so numbering
   * starts at 1 to keep 0 free to mean "not one of these layouts". This field is declared before
   * the static block, so it already exists when the block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(275);

  static {
    // Localized ids follow the alphabetical order of the layout names that LayoutIdLookup holds.
    List<String> names = new ArrayList<String>();
    // Reading LayoutIdLookup.ids forces that nested class to initialize first, so its static block
    // has put every entry before this loop runs. HashMap key order is not defined, which is why
    // the names are collected and sorted rather than numbered as they arrive.
    for (String tag : LayoutIdLookup.ids.keySet()) {
      // Cuts the 7 characters of "layout/" from the front and the 2 of "_0" from the end without
      // checking they are there. For "layout/activity_home_0" (22 characters) this is substring(7,
      // 20), giving "activity_home". Each key must therefore carry both the prefix and the suffix,
      // or the name and the rebuilt key below will be wrong.
      names.add(tag.substring("layout/".length(), tag.length() - "_0".length()));
    }
    // Natural String order compares UTF-16 code units. A name that is a prefix of another sorts
    // first, and '_' (0x5F) sorts after digits (0x30 to 0x39) but before lowercase letters (0x61
    // to 0x7A). Thus dialog_pay (79) < dialog_pay2 (80) < dialog_pay_guide (81), because '2' is
    // below '_'.
    Collections.sort(names);
    // Position i in the sorted list becomes number i + 1, so activity_add_music, first in order,
    // gets 1 and web_view_manager, at index 274, gets 275.
    for (int i = 0; i < names.size(); i++) {
      // Rebuilds the key by adding back "layout/" and "_0", which finds the same entry the name
      // came from and gives its resource id. If two keys held the same resource id, the later
      // name's number would replace the earlier one in the array.
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdLookup.ids.get("layout/" + names.get(i) + "_0"), i + 1);
    }
  }


  /**
   * Handles numbers 1 to 50, from activity_add_music to charmers_weekly_fragment. For a listed
   * number it returns a new binding, built from the given component and view, only when the tag
   * equals that layout's key string. Any other tag throws IllegalArgumentException naming the
   * expected layout and the tag received. Each call constructs a separate binding object.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // getDataBinder sends only 1 to 50 here, since (n − 1) / 50 is 0 just for those: 50 gives 49 /
    // 50 = 0, while 51 gives 50 / 50 = 1.
    switch(internalId) {
      // activity_add_music is 1 because among the "activity_" names "add" wins at the first
      // differing character, and "activity_" itself sorts before "adapter_" ('c' below 'd').
      case 1: {
        // equals is called on the literal, so this comparison never dereferences tag; a tag of
        // another type, or the key string of another layout, simply fails and reaches the throw.
        if ("layout/activity_add_music_0".equals(tag)) {
          return new ActivityAddMusicBindingImpl(component, view);
        }
        // Throwing rather than returning null means a view whose number matched but whose tag
        // names a different layout is reported, with the received tag in the message, instead of
        // silently getting no binding.
        throw new IllegalArgumentException("The tag for activity_add_music is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_anchor_task_0".equals(tag)) {
          return new ActivityAnchorTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_task is invalid. Received: " + tag);
      }
      // activity_anchor_task is 2 and activity_anchor_task_rules 3: the shorter name is a prefix
      // of the longer, so it sorts first.
      case 3: {
        if ("layout/activity_anchor_task_rules_0".equals(tag)) {
          return new ActivityAnchorTaskRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_task_rules is invalid. Received: " + tag);
      }
      // activity_audio_call (4) and activity_audio_list (5) follow the anchor names because "au"
      // sorts after "an", and 'c' is below 'l'.
      case 4: {
        if ("layout/activity_audio_call_0".equals(tag)) {
          return new ActivityAudioCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_call is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_audio_list_0".equals(tag)) {
          return new ActivityAudioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_list is invalid. Received: " + tag);
      }
      // activity_audio_room is 6 and activity_audio_room_diamonds 7, again because the shorter
      // name is a prefix of the longer.
      case 6: {
        if ("layout/activity_audio_room_0".equals(tag)) {
          return new ActivityAudioRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_room is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_audio_room_diamonds_0".equals(tag)) {
          return new ActivityAudioRoomDiamondsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_room_diamonds is invalid. Received: " + tag);
      }
      // activity_boost is 8 and activity_boost_cancel 9; a tag for one never builds the other,
      // since each case compares the complete key string.
      case 8: {
        if ("layout/activity_boost_0".equals(tag)) {
          return new ActivityBoostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_boost is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_boost_cancel_0".equals(tag)) {
          return new ActivityBoostCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_boost_cancel is invalid. Received: " + tag);
      }
      // activity_call is 10 and activity_create_room 11: "ca" sorts before "cr" because 'a' is
      // below 'r'.
      case 10: {
        if ("layout/activity_call_0".equals(tag)) {
          return new ActivityCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_create_room_0".equals(tag)) {
          return new ActivityCreateRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_daily_signin_0".equals(tag)) {
          return new ActivityDailySigninBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_signin is invalid. Received: " + tag);
      }
      // activity_details is 13 and activity_details_photos 14, the prefix rule once more.
      case 13: {
        if ("layout/activity_details_0".equals(tag)) {
          return new ActivityDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_details_photos_0".equals(tag)) {
          return new ActivityDetailsPhotosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_photos is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_fact_match_0".equals(tag)) {
          return new ActivityFactMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fact_match is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_follow_me_0".equals(tag)) {
          return new ActivityFollowMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_me is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_limited_gems_0".equals(tag)) {
          return new ActivityLimitedGemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_limited_gems is invalid. Received: " + tag);
      }
      // activity_live is 19, activity_live_pricing 20 and activity_location 21: the prefix sorts
      // first, then "li" precedes "lo".
      case 19: {
        if ("layout/activity_live_0".equals(tag)) {
          return new ActivityLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_live_pricing_0".equals(tag)) {
          return new ActivityLivePricingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_pricing is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_location_0".equals(tag)) {
          return new ActivityLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_multiple_choice_0".equals(tag)) {
          return new ActivityMultipleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiple_choice is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_order_records_0".equals(tag)) {
          return new ActivityOrderRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_records is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_records_0".equals(tag)) {
          return new ActivityRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_records is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_report_details_0".equals(tag)) {
          return new ActivityReportDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_details is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_see_me_0".equals(tag)) {
          return new ActivitySeeMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_see_me is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_snap_verify_0".equals(tag)) {
          return new ActivitySnapVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_snap_verify is invalid. Received: " + tag);
      }
      // activity_wallet is 29 and activity_wallet2 30. The order comes from "activity_wallet"
      // being a prefix of the other name, not from the digit itself.
      case 29: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_wallet2_0".equals(tag)) {
          return new ActivityWallet2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet2 is invalid. Received: " + tag);
      }
      // activity_webview is 31, the last "activity_" name: "wa" sorts before "we".
      case 31: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // adapter_item_signin is 32, the first name after the "activity_" block, because "ac" sorts
      // before "ad". The three "adapter_item_" names follow 's' < 't' and then "task_b" <
      // "task_l".
      case 32: {
        if ("layout/adapter_item_signin_0".equals(tag)) {
          return new AdapterItemSigninBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_signin is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/adapter_item_task_banner_0".equals(tag)) {
          return new AdapterItemTaskBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_task_banner is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/adapter_item_task_level_0".equals(tag)) {
          return new AdapterItemTaskLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_task_level is invalid. Received: " + tag);
      }
      // add_quick_reply_activty is 35: "adapter" sorts before "add_" because 'a' is below 'd' at
      // the third character, and within the pair "activty" precedes "item".
      case 35: {
        if ("layout/add_quick_reply_activty_0".equals(tag)) {
          return new AddQuickReplyActivtyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_quick_reply_activty is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/add_quick_reply_item_0".equals(tag)) {
          return new AddQuickReplyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_quick_reply_item is invalid. Received: " + tag);
      }
      // ads_reward_dialog is 37: "add" sorts before "ads" ('d' below 's').
      case 37: {
        if ("layout/ads_reward_dialog_0".equals(tag)) {
          return new AdsRewardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ads_reward_dialog is invalid. Received: " + tag);
      }
      // anchor_plaza_fragment is 38 and anchor_voice_head_item 39: "ad" < "an", then 'p' < 'v'.
      case 38: {
        if ("layout/anchor_plaza_fragment_0".equals(tag)) {
          return new AnchorPlazaFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for anchor_plaza_fragment is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/anchor_voice_head_item_0".equals(tag)) {
          return new AnchorVoiceHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for anchor_voice_head_item is invalid. Received: " + tag);
      }
      // announcement_activity is 40 and announcement_item 41: "anc" sorts before "ann".
      case 40: {
        if ("layout/announcement_activity_0".equals(tag)) {
          return new AnnouncementActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for announcement_activity is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/announcement_item_0".equals(tag)) {
          return new AnnouncementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for announcement_item is invalid. Received: " + tag);
      }
      // audio_fragment is 42 because "audio" sorts before "audit" ('o' below 't'). Then come
      // audit_dialog (43), audit_photo_exsample_activity (44) and auth_estimate_item_recycler
      // (45), since "audi" < "auth".
      case 42: {
        if ("layout/audio_fragment_0".equals(tag)) {
          return new AudioFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_fragment is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/audit_dialog_0".equals(tag)) {
          return new AuditDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audit_dialog is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/audit_photo_exsample_activity_0".equals(tag)) {
          return new AuditPhotoExsampleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audit_photo_exsample_activity is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/auth_estimate_item_recycler_0".equals(tag)) {
          return new AuthEstimateItemRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_estimate_item_recycler is invalid. Received: " + tag);
      }
      // banner_home_full is 46 and base_activity_container 47: "ban" sorts before "bas".
      case 46: {
        if ("layout/banner_home_full_0".equals(tag)) {
          return new BannerHomeFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_home_full is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/base_activity_container_0".equals(tag)) {
          return new BaseActivityContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_container is invalid. Received: " + tag);
      }
      // charmers_daily_fragment is 48, charmers_rank_fragment 49 and charmers_weekly_fragment 50,
      // ordered by 'd' < 'r' < 'w'. Number 50 is the last this method handles.
      case 48: {
        if ("layout/charmers_daily_fragment_0".equals(tag)) {
          return new CharmersDailyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charmers_daily_fragment is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/charmers_rank_fragment_0".equals(tag)) {
          return new CharmersRankFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charmers_rank_fragment is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/charmers_weekly_fragment_0".equals(tag)) {
          return new CharmersWeeklyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charmers_weekly_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. Since all of 1 to 50 are listed and
    // getDataBinder passes only those here, the current table never reaches it from that caller.
    return null;
  }


  // Maps layout ids 51 to 100 to their matching binding implementation classes,
  // checking each view tag and returning null for unknown ids.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
                // close_chat_fragment is 51, the first number of this block: it follows
                // charmers_weekly_fragment because "cl" sorts after "ch". (51 − 1) / 50 = 1
                // selects this method.
                case 51: {
                  if ("layout/close_chat_fragment_0".equals(tag)) {
                    return new CloseChatFragmentBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for close_chat_fragment is invalid. Received: " + tag);
                }
                case  52: {
                  if ("layout/close_chat_item_0".equals(tag)) {
                    return new CloseChatItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for close_chat_item is invalid. Received: " + tag);
                }
                // coin_activity_head is 53: "cl" sorts before "co", and within "coin_" the 'a' of
                // "activity" is lowest.
                case  53: {
                  if ("layout/coin_activity_head_0".equals(tag)) {
                    return new CoinActivityHeadBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for coin_activity_head is invalid. Received: " + tag);
                }
                // coin_data_live_fragment (54) and coin_data_live_header (55) precede the
                // "coin_date_" names because "data" sorts before "date" ('a' below 'e').
                case  54: {
                  if ("layout/coin_data_live_fragment_0".equals(tag)) {
                    return new CoinDataLiveFragmentBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for coin_data_live_fragment is invalid. Received: " + tag);
                }
                case  55: {
                  if ("layout/coin_data_live_header_0".equals(tag)) {
                    return new CoinDataLiveHeaderBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for coin_data_live_header is invalid. Received: " + tag);
                }
                // coin_date_activity is 56 and coin_date_activity_bck 57, the prefix rule;
                // coin_date_search (58) comes next because 'a' is below 's'.
                case  56: {
                  if ("layout/coin_date_activity_0".equals(tag)) {
                    return new CoinDateActivityBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for coin_date_activity is invalid. Received: " + tag);
                }
                case  57: {
                  if ("layout/coin_date_activity_bck_0".equals(tag)) {
                    return new CoinDateActivityBckBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for coin_date_activity_bck is invalid. Received: " + tag);
                }
                case  58: {
                  if ("layout/coin_date_search_0".equals(tag)) {
                    return new CoinDateSearchBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for coin_date_search is invalid. Received: " + tag);
                }
                // coin_list_item is 59, the last "coin_" name, since 'l' is above 'd'.
                case  59: {
                  if ("layout/coin_list_item_0".equals(tag)) {
                    return new CoinListItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for coin_list_item is invalid. Received: " + tag);
                }
                // custeme_banned_dialog is 60. custeme_delete_account_dialog (61) then precedes
                // custeme_dialog (62) because "de" sorts before "di".
                case  60: {
                  if ("layout/custeme_banned_dialog_0".equals(tag)) {
                    return new CustemeBannedDialogBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for custeme_banned_dialog is invalid. Received: " + tag);
                }
                case  61: {
                  if ("layout/custeme_delete_account_dialog_0".equals(tag)) {
                    return new CustemeDeleteAccountDialogBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for custeme_delete_account_dialog is invalid. Received: " + tag);
                }
                // custeme_dialog is 62 and custeme_dialog_bottom 63 by the prefix rule;
                // custeme_language_dialog (64) follows.
                case  62: {
                  if ("layout/custeme_dialog_0".equals(tag)) {
                    return new CustemeDialogBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for custeme_dialog is invalid. Received: " + tag);
                }
                case  63: {
                  if ("layout/custeme_dialog_bottom_0".equals(tag)) {
                    return new CustemeDialogBottomBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for custeme_dialog_bottom is invalid. Received: " + tag);
                }
                case  64: {
                  if ("layout/custeme_language_dialog_0".equals(tag)) {
                    return new CustemeLanguageDialogBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for custeme_language_dialog is invalid. Received: " + tag);
                }
                // dialog_auth_estimate is 65, the first "dialog_" name, because "cu" sorts before
                // "di".
                case  65: {
                  if ("layout/dialog_auth_estimate_0".equals(tag)) {
                    return new DialogAuthEstimateBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_auth_estimate is invalid. Received: " + tag);
                }
                // dialog_common is 66 and dialog_common_loading 67; dialog_country (68) follows
                // because "com" sorts before "cou".
                case  66: {
                  if ("layout/dialog_common_0".equals(tag)) {
                    return new DialogCommonBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
                }
                case  67: {
                  if ("layout/dialog_common_loading_0".equals(tag)) {
                    return new DialogCommonLoadingBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_common_loading is invalid. Received: " + tag);
                }
                case  68: {
                  if ("layout/dialog_country_0".equals(tag)) {
                    return new DialogCountryBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_country is invalid. Received: " + tag);
                }
                case  69: {
                  if ("layout/dialog_date_picker_0".equals(tag)) {
                    return new DialogDatePickerBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
                }
                case  70: {
                  if ("layout/dialog_game_info_0".equals(tag)) {
                    return new DialogGameInfoBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_game_info is invalid. Received: " + tag);
                }
                case  71: {
                  if ("layout/dialog_game_selector_0".equals(tag)) {
                    return new DialogGameSelectorBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_game_selector is invalid. Received: " + tag);
                }
                // dialog_gift is 72 and dialog_gift_animation 73 by the prefix rule.
                case  72: {
                  if ("layout/dialog_gift_0".equals(tag)) {
                    return new DialogGiftBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
                }
                case  73: {
                  if ("layout/dialog_gift_animation_0".equals(tag)) {
                    return new DialogGiftAnimationBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_gift_animation is invalid. Received: " + tag);
                }
                case  74: {
                  if ("layout/dialog_limited_gems_0".equals(tag)) {
                    return new DialogLimitedGemsBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_limited_gems is invalid. Received: " + tag);
                }
                case  75: {
                  if ("layout/dialog_music_select_0".equals(tag)) {
                    return new DialogMusicSelectBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_music_select is invalid. Received: " + tag);
                }
                // dialog_nine_lucky_panel is 76 and dialog_nine_lucky_panel_reward 77;
                // dialog_online_user (78) follows since 'n' is below 'o'.
                case  76: {
                  if ("layout/dialog_nine_lucky_panel_0".equals(tag)) {
                    return new DialogNineLuckyPanelBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_nine_lucky_panel is invalid. Received: " + tag);
                }
                case  77: {
                  if ("layout/dialog_nine_lucky_panel_reward_0".equals(tag)) {
                    return new DialogNineLuckyPanelRewardBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_nine_lucky_panel_reward is invalid. Received: " + tag);
                }
                case  78: {
                  if ("layout/dialog_online_user_0".equals(tag)) {
                    return new DialogOnlineUserBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_online_user is invalid. Received: " + tag);
                }
                case  79: {
                  if ("layout/dialog_pay_0".equals(tag)) {
                    return new DialogPayBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
                }
                case  80: {
                  if ("layout/dialog_pay2_0".equals(tag)) {
                    return new DialogPay2BindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_pay2 is invalid. Received: " + tag);
                }
                case  81: {
                  if ("layout/dialog_pay_guide_0".equals(tag)) {
                    return new DialogPayGuideBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_pay_guide is invalid. Received: " + tag);
                }
                // dialog_pay_keep is 82: after "dialog_pay_", 'g' of "guide" is below 'k', so
                // dialog_pay_guide takes 81.
                case  82: {
                  if ("layout/dialog_pay_keep_0".equals(tag)) {
                    return new DialogPayKeepBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_pay_keep is invalid. Received: " + tag);
                }
                // dialog_permission is 83: "pa" sorts before "pe", so all four pay names come
                // first.
                case  83: {
                  if ("layout/dialog_permission_0".equals(tag)) {
                    return new DialogPermissionBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
                }
                case  84: {
                  if ("layout/dialog_records_dialog_0".equals(tag)) {
                    return new DialogRecordsDialogBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_records_dialog is invalid. Received: " + tag);
                }
                case  85: {
                  if ("layout/dialog_report_0".equals(tag)) {
                    return new DialogReportBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
                }
                case  86: {
                  if ("layout/dialog_report_select_0".equals(tag)) {
                    return new DialogReportSelectBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_report_select is invalid. Received: " + tag);
                }
                // dialog_room_time is 87 and dialog_room_time_confirm 88; both follow
                // dialog_report_select (86) because "rep" sorts before "roo".
                case  87: {
                  if ("layout/dialog_room_time_0".equals(tag)) {
                    return new DialogRoomTimeBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_room_time is invalid. Received: " + tag);
                }
                case  88: {
                  if ("layout/dialog_room_time_confirm_0".equals(tag)) {
                    return new DialogRoomTimeConfirmBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_room_time_confirm is invalid. Received: " + tag);
                }
                case  89: {
                  if ("layout/dialog_set_down_confirm_0".equals(tag)) {
                    return new DialogSetDownConfirmBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_set_down_confirm is invalid. Received: " + tag);
                }
                // dialog_sic_bo_record is 90 and dialog_signin_reward 91: "sic" sorts before "sig"
                // ('c' below 'g'), and dialog_set_down_confirm (89) precedes both.
                case  90: {
                  if ("layout/dialog_sic_bo_record_0".equals(tag)) {
                    return new DialogSicBoRecordBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_sic_bo_record is invalid. Received: " + tag);
                }
                case  91: {
                  if ("layout/dialog_signin_reward_0".equals(tag)) {
                    return new DialogSigninRewardBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_signin_reward is invalid. Received: " + tag);
                }
                case  92: {
                  if ("layout/dialog_subscription_0".equals(tag)) {
                    return new DialogSubscriptionBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
                }
                case  93: {
                  if ("layout/dialog_task_lelvel_0".equals(tag)) {
                    return new DialogTaskLelvelBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_task_lelvel is invalid. Received: " + tag);
                }
                case  94: {
                  if ("layout/dialog_user_details_0".equals(tag)) {
                    return new DialogUserDetailsBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_user_details is invalid. Received: " + tag);
                }
                // editext_activity is 95 and editor_quick_reply_activity 96: after "edit", 'e' is
                // below 'o'.
                case  95: {
                  if ("layout/editext_activity_0".equals(tag)) {
                    return new EditextActivityBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for editext_activity is invalid. Received: " + tag);
                }
                case  96: {
                  if ("layout/editor_quick_reply_activity_0".equals(tag)) {
                    return new EditorQuickReplyActivityBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for editor_quick_reply_activity is invalid. Received: " + tag);
                }
                // feedback_activity is 97, first_email_activity 98 and first_name_activity 99:
                // "fe" < "fi", then 'e' < 'n'.
                case  97: {
                  if ("layout/feedback_activity_0".equals(tag)) {
                    return new FeedbackActivityBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
                }
                case  98: {
                  if ("layout/first_email_activity_0".equals(tag)) {
                    return new FirstEmailActivityBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for first_email_activity is invalid. Received: " + tag);
                }
                case  99: {
                  if ("layout/first_name_activity_0".equals(tag)) {
                    return new FirstNameActivityBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for first_name_activity is invalid. Received: " + tag);
                }
                // fragment_anchor_task is 100, the last number of this block, since "fi" sorts
                // before "fr" and "an" before "au".
                case  100: {
                  if ("layout/fragment_anchor_task_0".equals(tag)) {
                    return new FragmentAnchorTaskBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_anchor_task is invalid. Received: " + tag);
                }
    }
    return null;
  }


    /**
     * Handles numbers 101 to 150, from fragment_audio_daily to im_dialog_conv_menu, with the same
     * tag check and exception as the other switch methods.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Only 101 to 150 arrive here, since (n − 1) / 50 is 2 just for those: 101 gives 100 / 50 = 2
    // and 150 gives 149 / 50 = 2.
    switch (internalId) {
      case 101: {
        if ("layout/fragment_audio_daily_0".equals(tag)) {
          return new FragmentAudioDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_daily is invalid. Received: " + tag);
      }
      // fragment_boost_compare is 102, fragment_boost_example 103 and fragment_boost_im 104,
      // ordered by 'c' < 'e' < 'i'.
      case 102: {
        if ("layout/fragment_boost_compare_0".equals(tag)) {
          return new FragmentBoostCompareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boost_compare is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_boost_example_0".equals(tag)) {
          return new FragmentBoostExampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boost_example is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_boost_im_0".equals(tag)) {
          return new FragmentBoostImBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boost_im is invalid. Received: " + tag);
      }
      // fragment_coin_detail is 105 and fragment_coin_detail_bck 106 by the prefix rule.
      case 105: {
        if ("layout/fragment_coin_detail_0".equals(tag)) {
          return new FragmentCoinDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coin_detail is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_coin_detail_bck_0".equals(tag)) {
          return new FragmentCoinDetailBckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coin_detail_bck is invalid. Received: " + tag);
      }
      // fragment_daily_rewards is 107 and fragment_daily_signin 108: 'r' is below 's'.
      case 107: {
        if ("layout/fragment_daily_rewards_0".equals(tag)) {
          return new FragmentDailyRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_rewards is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_daily_signin_0".equals(tag)) {
          return new FragmentDailySigninBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_signin is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_heart_beat_0".equals(tag)) {
          return new FragmentHeartBeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_beat is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_location_0".equals(tag)) {
          return new FragmentLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      }
      // fragment_me is 112 and fragment_message 113: "me" is a prefix of "message", so it sorts
      // first.
      case 112: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      // fragment_pay is 114 and fragment_pay2 115, by the prefix rule rather than the digit.
      case 114: {
        if ("layout/fragment_pay_0".equals(tag)) {
          return new FragmentPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_pay2_0".equals(tag)) {
          return new FragmentPay2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay2 is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_quick_message_0".equals(tag)) {
          return new FragmentQuickMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_message is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_select_users_0".equals(tag)) {
          return new FragmentSelectUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_users is invalid. Received: " + tag);
      }
      // fragment_square is 118, then fragment_square_no_vip (119), fragment_square_online (120)
      // and fragment_square_vip (121): the bare prefix first, then 'n' < 'o' < 'v'.
      case 118: {
        if ("layout/fragment_square_0".equals(tag)) {
          return new FragmentSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_square_no_vip_0".equals(tag)) {
          return new FragmentSquareNoVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_no_vip is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_square_online_0".equals(tag)) {
          return new FragmentSquareOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_online is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_square_vip_0".equals(tag)) {
          return new FragmentSquareVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_vip is invalid. Received: " + tag);
      }
      // fragment_subscription is 122: "sq" sorts before "su".
      case 122: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new FragmentSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      // fragment_wallets_diamonds is 123 and fragment_wallets_gem 124, the last "fragment_" names.
      case 123: {
        if ("layout/fragment_wallets_diamonds_0".equals(tag)) {
          return new FragmentWalletsDiamondsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallets_diamonds is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_wallets_gem_0".equals(tag)) {
          return new FragmentWalletsGemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallets_gem is invalid. Received: " + tag);
      }
      // get_coin_activity is 125 and get_coin_list_item 126: "fr" sorts before "ge", and 'a' is
      // below 'l'.
      case 125: {
        if ("layout/get_coin_activity_0".equals(tag)) {
          return new GetCoinActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for get_coin_activity is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/get_coin_list_item_0".equals(tag)) {
          return new GetCoinListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for get_coin_list_item is invalid. Received: " + tag);
      }
      // gift_records_activity is 127: "get" sorts before "gif". The four "gift_records_" names go
      // activity, item, list_item, list_user_item (130), since "list_i" < "list_u".
      case 127: {
        if ("layout/gift_records_activity_0".equals(tag)) {
          return new GiftRecordsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_records_activity is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/gift_records_item_0".equals(tag)) {
          return new GiftRecordsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_records_item is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/gift_records_list_item_0".equals(tag)) {
          return new GiftRecordsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_records_list_item is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/gift_records_list_user_item_0".equals(tag)) {
          return new GiftRecordsListUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_records_list_user_item is invalid. Received: " + tag);
      }
      // gift_tab_activity is 131, gift_to_give_fragment 132 and gift_user_records_activity 133:
      // 'a' < 'o' after "gift_t", then 't' < 'u'.
      case 131: {
        if ("layout/gift_tab_activity_0".equals(tag)) {
          return new GiftTabActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_tab_activity is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/gift_to_give_fragment_0".equals(tag)) {
          return new GiftToGiveFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_to_give_fragment is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/gift_user_records_activity_0".equals(tag)) {
          return new GiftUserRecordsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_user_records_activity is invalid. Received: " + tag);
      }
      // god_gril_head is 134 and god_gril_list_fragment 135: "gi" sorts before "go", and 'h'
      // before 'l'.
      case 134: {
        if ("layout/god_gril_head_0".equals(tag)) {
          return new GodGrilHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for god_gril_head is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/god_gril_list_fragment_0".equals(tag)) {
          return new GodGrilListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for god_gril_list_fragment is invalid. Received: " + tag);
      }
      // guide_view is 136: "go" sorts before "gu".
      case 136: {
        if ("layout/guide_view_0".equals(tag)) {
          return new GuideViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_view is invalid. Received: " + tag);
      }
      // header_like is 137, then header_nation (138), header_nation_item (139) and header_see_me
      // (140): 'l' < 'n' < 's', with the prefix rule for the nation pair.
      case 137: {
        if ("layout/header_like_0".equals(tag)) {
          return new HeaderLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_like is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/header_nation_0".equals(tag)) {
          return new HeaderNationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_nation is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/header_nation_item_0".equals(tag)) {
          return new HeaderNationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_nation_item is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/header_see_me_0".equals(tag)) {
          return new HeaderSeeMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_see_me is invalid. Received: " + tag);
      }
      // heros_daily_framgment is 141: "hea" sorts before "her". The three "heros_" names follow
      // 'd' < 'r' < 'w'.
      case 141: {
        if ("layout/heros_daily_framgment_0".equals(tag)) {
          return new HerosDailyFramgmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for heros_daily_framgment is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/heros_rank_fragment_0".equals(tag)) {
          return new HerosRankFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for heros_rank_fragment is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/heros_weekly_fragment_0".equals(tag)) {
          return new HerosWeeklyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for heros_weekly_fragment is invalid. Received: " + tag);
      }
      // holder_nine_lucky_panel is 144 and holder_nine_lucky_panel_action 145 by the prefix rule.
      case 144: {
        if ("layout/holder_nine_lucky_panel_0".equals(tag)) {
          return new HolderNineLuckyPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_nine_lucky_panel is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/holder_nine_lucky_panel_action_0".equals(tag)) {
          return new HolderNineLuckyPanelActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_nine_lucky_panel_action is invalid. Received: " + tag);
      }
      // home_new_location is 146: "hol" sorts before "hom".
      case 146: {
        if ("layout/home_new_location_0".equals(tag)) {
          return new HomeNewLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_new_location is invalid. Received: " + tag);
      }
      // hot_anchor_plaza_layout is 147 and hot_anchor_plaza_tab_fragment 148: 'l' is below 't'.
      case 147: {
        if ("layout/hot_anchor_plaza_layout_0".equals(tag)) {
          return new HotAnchorPlazaLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_anchor_plaza_layout is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/hot_anchor_plaza_tab_fragment_0".equals(tag)) {
          return new HotAnchorPlazaTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_anchor_plaza_tab_fragment is invalid. Received: " + tag);
      }
      // im_conv_list_fragment is 149: "ho" sorts before "im".
      case 149: {
        if ("layout/im_conv_list_fragment_0".equals(tag)) {
          return new ImConvListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for im_conv_list_fragment is invalid. Received: " + tag);
      }
      // im_dialog_conv_menu is 150, the last number of this block.
      case 150: {
        if ("layout/im_dialog_conv_menu_0".equals(tag)) {
          return new ImDialogConvMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for im_dialog_conv_menu is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 150, which getDataBinder does not pass here.
    return null;
  }


    /**
     * Handles numbers 151 to 200, from im_gift_dialog to item_limited_gems; a listed number with a
     * non-matching tag throws, and an unlisted number returns null.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
        View view, int internalId, Object tag) {
      // (151 − 1) / 50 = 3 and (200 − 1) / 50 = 3, so exactly this range is routed here.
      switch(internalId) {
        // im_gift_dialog is 151 and im_gift_request_dialog 152: after "im_gift_", 'd' is below
        // 'r'.
        case  151: {
          if ("layout/im_gift_dialog_0".equals(tag)) {
            return new ImGiftDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_gift_dialog is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/im_gift_request_dialog_0".equals(tag)) {
            return new ImGiftRequestDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_gift_request_dialog is invalid. Received: " + tag);
        }
        // im_invite_dialog is 153 and im_invite_live_video_dialog 154: 'd' is below 'l'.
        case  153: {
          if ("layout/im_invite_dialog_0".equals(tag)) {
            return new ImInviteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_invite_dialog is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/im_invite_live_video_dialog_0".equals(tag)) {
            return new ImInviteLiveVideoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_invite_live_video_dialog is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/im_like_list_fragment_0".equals(tag)) {
            return new ImLikeListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_like_list_fragment is invalid. Received: " + tag);
        }
        // im_privacy_pic_send_dialog is 156 and im_privacy_pic_unlock_dialog 157: 's' is below
        // 'u'.
        case  156: {
          if ("layout/im_privacy_pic_send_dialog_0".equals(tag)) {
            return new ImPrivacyPicSendDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_privacy_pic_send_dialog is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/im_privacy_pic_unlock_dialog_0".equals(tag)) {
            return new ImPrivacyPicUnlockDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_privacy_pic_unlock_dialog is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/im_rich_list_fragment_0".equals(tag)) {
            return new ImRichListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_rich_list_fragment is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/im_video_reward_dialog_0".equals(tag)) {
            return new ImVideoRewardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_video_reward_dialog is invalid. Received: " + tag);
        }
        // include_full_default is 160, the first "include_" name, because "im" sorts before "in".
        case  160: {
          if ("layout/include_full_default_0".equals(tag)) {
            return new IncludeFullDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_full_default is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/include_home_default_0".equals(tag)) {
            return new IncludeHomeDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home_default is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/include_im_recommend_0".equals(tag)) {
            return new IncludeImRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_im_recommend is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/include_live_connected_0".equals(tag)) {
            return new IncludeLiveConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_live_connected is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/include_native_music_0".equals(tag)) {
            return new IncludeNativeMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_native_music is invalid. Received: " + tag);
        }
        // include_video_calling is 165, include_video_connected 166 and
        // include_video_passive_calling 167, ordered "ca" < "co" < "pa"; include_voice_connected
        // (168) follows since "vi" < "vo".
        case  165: {
          if ("layout/include_video_calling_0".equals(tag)) {
            return new IncludeVideoCallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_video_calling is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/include_video_connected_0".equals(tag)) {
            return new IncludeVideoConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_video_connected is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/include_video_passive_calling_0".equals(tag)) {
            return new IncludeVideoPassiveCallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_video_passive_calling is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/include_voice_connected_0".equals(tag)) {
            return new IncludeVoiceConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_voice_connected is invalid. Received: " + tag);
        }
        // item_anchor_dialog is 169: "inc" sorts before "ite". The "item_anchor_" names then
        // follow 'd' < 'o' < 'p' < 'r' < 't'.
        case  169: {
          if ("layout/item_anchor_dialog_0".equals(tag)) {
            return new ItemAnchorDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_dialog is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/item_anchor_onlien_layout_0".equals(tag)) {
            return new ItemAnchorOnlienLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_onlien_layout is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/item_anchor_plaza_layout_0".equals(tag)) {
            return new ItemAnchorPlazaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_plaza_layout is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/item_anchor_rich_layout_0".equals(tag)) {
            return new ItemAnchorRichLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_rich_layout is invalid. Received: " + tag);
        }
        // item_anchor_task_default is 173 and item_anchor_task_title 174: 'd' is below 't'.
        case  173: {
          if ("layout/item_anchor_task_default_0".equals(tag)) {
            return new ItemAnchorTaskDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_task_default is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/item_anchor_task_title_0".equals(tag)) {
            return new ItemAnchorTaskTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_task_title is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/item_audio_adapter_layout_0".equals(tag)) {
            return new ItemAudioAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_adapter_layout is invalid. Received: " + tag);
        }
        // item_country is 176: "item_au" sorts before "item_co".
        case  176: {
          if ("layout/item_country_0".equals(tag)) {
            return new ItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/item_daily_task_0".equals(tag)) {
            return new ItemDailyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_task is invalid. Received: " + tag);
        }
        // item_def_order is 178: "da" sorts before "de", so item_daily_task takes 177, and "def"
        // sorts before "det".
        case  178: {
          if ("layout/item_def_order_0".equals(tag)) {
            return new ItemDefOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_def_order is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/item_details_gift_0".equals(tag)) {
            return new ItemDetailsGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_gift is invalid. Received: " + tag);
        }
        // item_details_socre is 180, item_details_tag 181, item_details_tag_linear 182 and
        // item_details_tags 183. "tag" is a prefix of both others, and "tag_linear" precedes
        // "tags" because '_' is below 's'.
        case  180: {
          if ("layout/item_details_socre_0".equals(tag)) {
            return new ItemDetailsSocreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_socre is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/item_details_tag_0".equals(tag)) {
            return new ItemDetailsTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_tag is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/item_details_tag_linear_0".equals(tag)) {
            return new ItemDetailsTagLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_tag_linear is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/item_details_tags_0".equals(tag)) {
            return new ItemDetailsTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_tags is invalid. Received: " + tag);
        }
        // item_dialog_pay is 184 and item_dialog_pay2 185; item_dialog_subscription (186) and
        // item_dialog_subscription_pay (187) follow by the prefix rule.
        case  184: {
          if ("layout/item_dialog_pay_0".equals(tag)) {
            return new ItemDialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_pay is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/item_dialog_pay2_0".equals(tag)) {
            return new ItemDialogPay2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_pay2 is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/item_dialog_subscription_0".equals(tag)) {
            return new ItemDialogSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_subscription is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/item_dialog_subscription_pay_0".equals(tag)) {
            return new ItemDialogSubscriptionPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_subscription_pay is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/item_exchange_0".equals(tag)) {
            return new ItemExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/item_follow_0".equals(tag)) {
            return new ItemFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
        }
        // item_game_info is 190, item_game_info_slot 191 and item_game_selector 192: the prefix
        // first, then "info_" < "sel" because 'i' is below 's'.
        case  190: {
          if ("layout/item_game_info_0".equals(tag)) {
            return new ItemGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_info is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/item_game_info_slot_0".equals(tag)) {
            return new ItemGameInfoSlotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_info_slot is invalid. Received: " + tag);
        }
        case  192: {
          if ("layout/item_game_selector_0".equals(tag)) {
            return new ItemGameSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_selector is invalid. Received: " + tag);
        }
        // item_gift_foot is 193: "item_ga" sorts before "item_gi".
        case  193: {
          if ("layout/item_gift_foot_0".equals(tag)) {
            return new ItemGiftFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_foot is invalid. Received: " + tag);
        }
        // item_god_girl_layout is 194 and item_god_girl_live_layout 195: "la" sorts before "li".
        case  194: {
          if ("layout/item_god_girl_layout_0".equals(tag)) {
            return new ItemGodGirlLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_god_girl_layout is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/item_god_girl_live_layout_0".equals(tag)) {
            return new ItemGodGirlLiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_god_girl_live_layout is invalid. Received: " + tag);
        }
        // item_home_default is 196 and item_home_full 197: 'd' is below 'f'.
        case  196: {
          if ("layout/item_home_default_0".equals(tag)) {
            return new ItemHomeDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_default is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/item_home_full_0".equals(tag)) {
            return new ItemHomeFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_full is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/item_im_recommend_0".equals(tag)) {
            return new ItemImRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_im_recommend is invalid. Received: " + tag);
        }
        // item_like_header is 199 and item_limited_gems 200: "lik" sorts before "lim".
        case  199: {
          if ("layout/item_like_header_0".equals(tag)) {
            return new ItemLikeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like_header is invalid. Received: " + tag);
        }
        case  200: {
          if ("layout/item_limited_gems_0".equals(tag)) {
            return new ItemLimitedGemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_limited_gems is invalid. Received: " + tag);
        }
      }
      // Reached only for a number outside 151 to 200, which getDataBinder does not pass here.
      return null;
    }

  /**
   * Maps a layout number and a view's root tag to the binding class for that layout. This part
   * covers numbers 201 to 250; any other number gives null.
   */
  // Binds layouts 201..250; the tag must match the layout's expected tag.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // (201 − 1) / 50 = 4 and (250 − 1) / 50 = 4, so getDataBinder routes exactly 201 to 250 here.
    switch(localizedLayoutId) {
      // item_limited_select is 201: "item_limited_gems" (200) sorts first because 'g' is below
      // 's', so this pair of names is split across two switch methods.
      case 201: {
        if ("layout/item_limited_select_0".equals(tag)) {
          return new ItemLimitedSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_limited_select is invalid. Received: " + tag);
      }
      // item_location is 202: "lim" sorts before "loc".
      case 202: {
        if ("layout/item_location_0".equals(tag)) {
          return new ItemLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      // item_music_add is 203 and item_music_select 204: 'a' is below 's'.
      case 203: {
        if ("layout/item_music_add_0".equals(tag)) {
          return new ItemMusicAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_add is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_music_select_0".equals(tag)) {
          return new ItemMusicSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_select is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_native_game_0".equals(tag)) {
          return new ItemNativeGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_native_game is invalid. Received: " + tag);
      }
      // item_new_country is 206: "na" sorts before "ne", so item_native_game takes 205.
      case 206: {
        if ("layout/item_new_country_0".equals(tag)) {
          return new ItemNewCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_country is invalid. Received: " + tag);
      }
      // item_quick_message is 207 and item_quick_message_edit 208 by the prefix rule.
      case 207: {
        if ("layout/item_quick_message_0".equals(tag)) {
          return new ItemQuickMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_message is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_quick_message_edit_0".equals(tag)) {
          return new ItemQuickMessageEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_message_edit is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_ranking_list_0".equals(tag)) {
          return new ItemRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_list is invalid. Received: " + tag);
      }
      // item_room_online is 210, item_room_online_user 211, item_room_price 212, item_room_records
      // 213 and item_room_topic_tag 214: prefix first, then 'o' < 'p' < 'r' < 't'.
      case 210: {
        if ("layout/item_room_online_0".equals(tag)) {
          return new ItemRoomOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_online is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_room_online_user_0".equals(tag)) {
          return new ItemRoomOnlineUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_online_user is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_room_price_0".equals(tag)) {
          return new ItemRoomPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_price is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_room_records_0".equals(tag)) {
          return new ItemRoomRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_records is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_room_topic_tag_0".equals(tag)) {
          return new ItemRoomTopicTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_topic_tag is invalid. Received: " + tag);
      }
      // item_seat is 215 and item_see_header 216 ("sea" < "see"); item_select_users (217) follows
      // because "see" sorts before "sel".
      case 215: {
        if ("layout/item_seat_0".equals(tag)) {
          return new ItemSeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seat is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_see_header_0".equals(tag)) {
          return new ItemSeeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_see_header is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_select_users_0".equals(tag)) {
          return new ItemSelectUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_users is invalid. Received: " + tag);
      }
      // item_sic_bo_record is 218: "sel" sorts before "sic".
      case 218: {
        if ("layout/item_sic_bo_record_0".equals(tag)) {
          return new ItemSicBoRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sic_bo_record is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_square_0".equals(tag)) {
          return new ItemSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_square is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_translate_language_0".equals(tag)) {
          return new ItemTranslateLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_translate_language is invalid. Received: " + tag);
      }
      // keep_close_dialog is 221, the only name starting with 'k'.
      case 221: {
        if ("layout/keep_close_dialog_0".equals(tag)) {
          return new KeepCloseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keep_close_dialog is invalid. Received: " + tag);
      }
      // language_click_activity is 222, then language_item (223), language_setting_activity (224)
      // and language_translate_activity (225): 'c' < 'i' < 's' < 't'.
      case 222: {
        if ("layout/language_click_activity_0".equals(tag)) {
          return new LanguageClickActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_click_activity is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/language_item_0".equals(tag)) {
          return new LanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/language_setting_activity_0".equals(tag)) {
          return new LanguageSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_setting_activity is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/language_translate_activity_0".equals(tag)) {
          return new LanguageTranslateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_translate_activity is invalid. Received: " + tag);
      }
      // live_fragment is 226: "la" sorts before "li", and "live_f" before "live_r".
      case 226: {
        if ("layout/live_fragment_0".equals(tag)) {
          return new LiveFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_fragment is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/live_room_activity_0".equals(tag)) {
          return new LiveRoomActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_activity is invalid. Received: " + tag);
      }
      // live_room_audience_item_h is 228 and live_room_audience_item_v 229: 'h' is below 'v'.
      case 228: {
        if ("layout/live_room_audience_item_h_0".equals(tag)) {
          return new LiveRoomAudienceItemHBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_audience_item_h is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/live_room_audience_item_v_0".equals(tag)) {
          return new LiveRoomAudienceItemVBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_audience_item_v is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/live_room_beauty_control_0".equals(tag)) {
          return new LiveRoomBeautyControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_beauty_control is invalid. Received: " + tag);
      }
      // live_room_call_notify is 231, live_room_chat 232, live_room_common_dialog 233 and
      // live_room_conversation 234: "cal" < "cha" < "com" < "con".
      case 231: {
        if ("layout/live_room_call_notify_0".equals(tag)) {
          return new LiveRoomCallNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_call_notify is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/live_room_chat_0".equals(tag)) {
          return new LiveRoomChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_chat is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/live_room_common_dialog_0".equals(tag)) {
          return new LiveRoomCommonDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_common_dialog is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/live_room_conversation_0".equals(tag)) {
          return new LiveRoomConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_conversation is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/live_room_end_0".equals(tag)) {
          return new LiveRoomEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_end is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/live_room_fragment_0".equals(tag)) {
          return new LiveRoomFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_fragment is invalid. Received: " + tag);
      }
      // live_room_gift_item is 237, live_room_gift_list 238 and live_room_gift_panel 239: 'i' <
      // 'l' < 'p'.
      case 237: {
        if ("layout/live_room_gift_item_0".equals(tag)) {
          return new LiveRoomGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_gift_item is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/live_room_gift_list_0".equals(tag)) {
          return new LiveRoomGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_gift_list is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/live_room_gift_panel_0".equals(tag)) {
          return new LiveRoomGiftPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_gift_panel is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/live_room_input_0".equals(tag)) {
          return new LiveRoomInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_input is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/live_room_more_action_0".equals(tag)) {
          return new LiveRoomMoreActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_more_action is invalid. Received: " + tag);
      }
      // live_room_start_fragment is 242 and live_room_start_fragment_bck 243 by the prefix rule.
      case 242: {
        if ("layout/live_room_start_fragment_0".equals(tag)) {
          return new LiveRoomStartFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_start_fragment is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/live_room_start_fragment_bck_0".equals(tag)) {
          return new LiveRoomStartFragmentBckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_start_fragment_bck is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/live_room_user_info_0".equals(tag)) {
          return new LiveRoomUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_user_info is invalid. Received: " + tag);
      }
      // login_activity is 245: "liv" sorts before "log".
      case 245: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/main_account_common_terms_0".equals(tag)) {
          return new MainAccountCommonTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_account_common_terms is invalid. Received: " + tag);
      }
      // me_editor_activity is 247 and message_off_activity 248: at the third character '_' (0x5F)
      // is below 's', so "me_" sorts first.
      case 247: {
        if ("layout/me_editor_activity_0".equals(tag)) {
          return new MeEditorActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for me_editor_activity is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/message_off_activity_0".equals(tag)) {
          return new MessageOffActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_off_activity is invalid. Received: " + tag);
      }
      // photos_activity is 249 and photos_del_dialog 250: 'a' is below 'd'. Number 250 is the last
      // this method handles.
      case 249: {
        if ("layout/photos_activity_0".equals(tag)) {
          return new PhotosActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photos_activity is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/photos_del_dialog_0".equals(tag)) {
          return new PhotosDelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photos_del_dialog is invalid. Received: " + tag);
      }
      // Unlike methods 0 to 3, this one returns null through a default label; the result for an
      // unlisted number is the same.
      default:
        return null;
    }
  }

  /**
   * Handles numbers 251 to 275 using the LAYOUT_ constants as case labels, with the same tag
   * check, exception and null result as the other switch methods. Those constants must stay equal
   * to the sorted positions computed in the static block.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // (251 − 1) / 50 = 5 and (275 − 1) / 50 = 5, so getDataBinder routes these numbers here.
    switch(localizedLayoutId) {
      // LAYOUT_PHOTOSEXSAMPLEDIALOG is 251, so a root view tagged with this key and a resource id
      // that sorts to 251 yields this binding.
      case  LAYOUT_PHOTOSEXSAMPLEDIALOG: {
        if ("layout/photos_exsample_dialog_0".equals(tag)) {
          return new PhotosExsampleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photos_exsample_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPROOMCALL: {
        if ("layout/popup_room_call_0".equals(tag)) {
          return new PopupRoomCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_room_call is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPROOMSEAT: {
        if ("layout/popup_room_seat_0".equals(tag)) {
          return new PopupRoomSeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_room_seat is invalid. Received: " + tag);
      }
      case  LAYOUT_PUBLICANCHORDIALOG: {
        if ("layout/public_anchor_dialog_0".equals(tag)) {
          return new PublicAnchorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_anchor_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PUBLICCHECKDIALOG: {
        if ("layout/public_check_dialog_0".equals(tag)) {
          return new PublicCheckDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_check_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKMESSAGEDIALOG: {
        if ("layout/quick_message_dialog_0".equals(tag)) {
          return new QuickMessageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_message_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RANKACTIVITY: {
        if ("layout/rank_activity_0".equals(tag)) {
          return new RankActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RANKHEARD: {
        if ("layout/rank_heard_0".equals(tag)) {
          return new RankHeardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_heard is invalid. Received: " + tag);
      }
      case  LAYOUT_RANKLISTITEM: {
        if ("layout/rank_list_item_0".equals(tag)) {
          return new RankListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RATEHOMEDIALOG: {
        if ("layout/rate_home_dialog_0".equals(tag)) {
          return new RateHomeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_home_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERBIRTHDAYACTIVIY: {
        if ("layout/register_birthday_activiy_0".equals(tag)) {
          return new RegisterBirthdayActiviyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_birthday_activiy is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERGENDERACTIVITY: {
        if ("layout/register_gender_activity_0".equals(tag)) {
          return new RegisterGenderActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_gender_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMCONTRIBTIONDIALOG: {
        if ("layout/room_contribtion_dialog_0".equals(tag)) {
          return new RoomContribtionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_contribtion_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGACTIVITY: {
        if ("layout/setting_activity_0".equals(tag)) {
          return new SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARESELECTUSERSDIALOG: {
        if ("layout/share_select_users_dialog_0".equals(tag)) {
          return new ShareSelectUsersDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_select_users_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHACTIVITY: {
        if ("layout/splash_activity_0".equals(tag)) {
          return new SplashActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHBANNERACTIVITY: {
        if ("layout/splash_banner_activity_0".equals(tag)) {
          return new SplashBannerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_banner_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFLOATLAYOUT: {
        if ("layout/video_float_layout_0".equals(tag)) {
          return new VideoFloatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_float_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWANCHORTASK: {
        if ("layout/view_anchor_task_0".equals(tag)) {
          return new ViewAnchorTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_anchor_task is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEARTBEATCARD: {
        if ("layout/view_heart_beat_card_0".equals(tag)) {
          return new ViewHeartBeatCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_heart_beat_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIMITEDTIME: {
        if ("layout/view_limited_time_0".equals(tag)) {
          return new ViewLimitedTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_limited_time is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICEFRAGMENT: {
        if ("layout/voice_fragment_0".equals(tag)) {
          return new VoiceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICEHEADITEM: {
        if ("layout/voice_head_item_0".equals(tag)) {
          return new VoiceHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_head_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWDIALOG: {
        if ("layout/web_view_dialog_0".equals(tag)) {
          return new WebViewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_dialog is invalid. Received: " + tag);
      }
      // LAYOUT_WEBVIEWMANAGER is 275, the highest number, so this is the last case any current
      // layout can reach.
      case  LAYOUT_WEBVIEWMANAGER: {
        if ("layout/web_view_manager_0".equals(tag)) {
          return new WebViewManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_manager is invalid. Received: " + tag);
      }
      // Numbers 276 to 300 would also be routed here by (n − 1) / 50 = 5 and fall to this default,
      // giving null instead of a binding, if the key set ever grew past 275 names.
      default:
        return null;
    }
  }

  /**
   * Turns a resource id into a binding for a single inflated root view. An id not in the array
   * gives 0 and the method returns null without reading the tag. A known id with a null tag throws
   * RuntimeException before any switch method runs. Otherwise the result comes from the switch
   * method for that number's block, which either builds the binding or throws on a mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is the R.layout value, not the sorted number; the array translates one into the
    // other.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The array only holds values 1 to 275 plus the 0 returned for a miss, so this test separates
    // known layouts from unknown ones.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checking here once means each switch method always receives a non-null tag, so its
      // "Received:" message shows an actual tag value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: number 137 gives (137 − 1) / 50 = 2 by integer division, so
      // internalGetViewDataBinding2 handles it; 150 also gives 2, while 151 gives 3.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
      // Index 5 covers 251 to 300 by the arithmetic, though only 251 to 275 have cases. A number
      // of 301 or more would match none of these branches and drop to the final return.
      if (methodIndex == 5) {
        return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for a resource id not in the array, or for a number beyond the six blocks.
    return null;
  }

  /**
   * Works on an array of root views for one layout. A null or empty array returns null at once.
   * For a known layout id the first view's tag must be non-null, otherwise RuntimeException is
   * thrown. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Looks up the same sorted number as the single-view overload; only its being above 0 is used.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Takes a full key such as "layout/activity_home_0" and returns its R.layout id. A null tag or a
   * string not in the map gives 0, so 0 means "not found" to the caller. The bare layout name,
   * without prefix and suffix, is not a key and also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map returns a boxed Integer or null; it is unboxed on the next line only after the null
    // test, so a miss yields 0 rather than a NullPointerException.
    Integer tmpVal = LayoutIdLookup.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup.sKeys, which holds only 0 mapped to "_all". SparseArray.get
   * returns null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list, sized 1 for that single entry, holding a new instance of the
   * data binding library's base-adapters DataBinderMapperImpl on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-entry table read by convertBrIdToString; it is filled once in its static block and only
   * read afterwards.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(275);
  }

  // Lookup tables that map layout resource names to their IDs and binding variable IDs to their names.
  private static class BrIdNames {
    static final SparseArray<String> brKeys = new SparseArray<String>(1);

    static {
      brKeys.put(0, "_all");
    }
  }

  /**
   * The key is the tag string that the switch methods compare against and that getLayoutId
   * accepts; the value is the R.layout resource id. The outer static block derives every sorted
   * number from this key set, so this map is what the case labels and LAYOUT_ constants must agree
   * with.
   */
  private static class LayoutIdLookup {
    /**
     * 275 is the starting capacity passed to HashMap, not a limit on the number of entries.
     */
    static final HashMap<String, Integer> ids = new HashMap<String, Integer>(275);

    static {
      // The order of these put calls does not affect numbering, since the names are sorted later.
      // Adding, removing or renaming a key does: every name sorting after it moves by one, so the
      // case labels and LAYOUT_ constants no longer match. A moved layout then reaches a
      // neighbouring case whose tag check throws IllegalArgumentException.
      ids.put("layout/activity_add_music_0", com.teltevel.live.R.layout.activity_add_music);
      ids.put("layout/activity_anchor_task_0", com.teltevel.live.R.layout.activity_anchor_task);
      ids.put("layout/activity_anchor_task_rules_0", com.teltevel.live.R.layout.activity_anchor_task_rules);
      ids.put("layout/activity_audio_call_0", com.teltevel.live.R.layout.activity_audio_call);
      ids.put("layout/activity_audio_list_0", com.teltevel.live.R.layout.activity_audio_list);
      ids.put("layout/activity_audio_room_0", com.teltevel.live.R.layout.activity_audio_room);
      ids.put("layout/activity_audio_room_diamonds_0", com.teltevel.live.R.layout.activity_audio_room_diamonds);
      ids.put("layout/activity_boost_0", com.teltevel.live.R.layout.activity_boost);
      ids.put("layout/activity_boost_cancel_0", com.teltevel.live.R.layout.activity_boost_cancel);
      ids.put("layout/activity_call_0", com.teltevel.live.R.layout.activity_call);
      ids.put("layout/activity_create_room_0", com.teltevel.live.R.layout.activity_create_room);
      ids.put("layout/activity_daily_signin_0", com.teltevel.live.R.layout.activity_daily_signin);
      ids.put("layout/activity_details_0", com.teltevel.live.R.layout.activity_details);
      ids.put("layout/activity_details_photos_0", com.teltevel.live.R.layout.activity_details_photos);
      ids.put("layout/activity_fact_match_0", com.teltevel.live.R.layout.activity_fact_match);
      ids.put("layout/activity_follow_me_0", com.teltevel.live.R.layout.activity_follow_me);
      ids.put("layout/activity_home_0", com.teltevel.live.R.layout.activity_home);
      ids.put("layout/activity_limited_gems_0", com.teltevel.live.R.layout.activity_limited_gems);
      ids.put("layout/activity_live_0", com.teltevel.live.R.layout.activity_live);
      ids.put("layout/activity_live_pricing_0", com.teltevel.live.R.layout.activity_live_pricing);
      ids.put("layout/activity_location_0", com.teltevel.live.R.layout.activity_location);
      ids.put("layout/activity_main_0", com.teltevel.live.R.layout.activity_main);
      ids.put("layout/activity_multiple_choice_0", com.teltevel.live.R.layout.activity_multiple_choice);
      ids.put("layout/activity_order_records_0", com.teltevel.live.R.layout.activity_order_records);
      ids.put("layout/activity_records_0", com.teltevel.live.R.layout.activity_records);
      ids.put("layout/activity_report_details_0", com.teltevel.live.R.layout.activity_report_details);
      ids.put("layout/activity_see_me_0", com.teltevel.live.R.layout.activity_see_me);
      ids.put("layout/activity_snap_verify_0", com.teltevel.live.R.layout.activity_snap_verify);
      ids.put("layout/activity_wallet_0", com.teltevel.live.R.layout.activity_wallet);
      ids.put("layout/activity_wallet2_0", com.teltevel.live.R.layout.activity_wallet2);
      ids.put("layout/activity_webview_0", com.teltevel.live.R.layout.activity_webview);
      ids.put("layout/adapter_item_signin_0", com.teltevel.live.R.layout.adapter_item_signin);
      ids.put("layout/adapter_item_task_banner_0", com.teltevel.live.R.layout.adapter_item_task_banner);
      ids.put("layout/adapter_item_task_level_0", com.teltevel.live.R.layout.adapter_item_task_level);
      ids.put("layout/add_quick_reply_activty_0", com.teltevel.live.R.layout.add_quick_reply_activty);
      ids.put("layout/add_quick_reply_item_0", com.teltevel.live.R.layout.add_quick_reply_item);
      ids.put("layout/ads_reward_dialog_0", com.teltevel.live.R.layout.ads_reward_dialog);
      ids.put("layout/anchor_plaza_fragment_0", com.teltevel.live.R.layout.anchor_plaza_fragment);
      ids.put("layout/anchor_voice_head_item_0", com.teltevel.live.R.layout.anchor_voice_head_item);
      ids.put("layout/announcement_activity_0", com.teltevel.live.R.layout.announcement_activity);
      ids.put("layout/announcement_item_0", com.teltevel.live.R.layout.announcement_item);
      ids.put("layout/audio_fragment_0", com.teltevel.live.R.layout.audio_fragment);
      ids.put("layout/audit_dialog_0", com.teltevel.live.R.layout.audit_dialog);
      ids.put("layout/audit_photo_exsample_activity_0", com.teltevel.live.R.layout.audit_photo_exsample_activity);
      ids.put("layout/auth_estimate_item_recycler_0", com.teltevel.live.R.layout.auth_estimate_item_recycler);
      ids.put("layout/banner_home_full_0", com.teltevel.live.R.layout.banner_home_full);
      ids.put("layout/base_activity_container_0", com.teltevel.live.R.layout.base_activity_container);
      ids.put("layout/charmers_daily_fragment_0", com.teltevel.live.R.layout.charmers_daily_fragment);
      ids.put("layout/charmers_rank_fragment_0", com.teltevel.live.R.layout.charmers_rank_fragment);
      ids.put("layout/charmers_weekly_fragment_0", com.teltevel.live.R.layout.charmers_weekly_fragment);
      ids.put("layout/close_chat_fragment_0", com.teltevel.live.R.layout.close_chat_fragment);
      ids.put("layout/close_chat_item_0", com.teltevel.live.R.layout.close_chat_item);
      ids.put("layout/coin_activity_head_0", com.teltevel.live.R.layout.coin_activity_head);
      ids.put("layout/coin_data_live_fragment_0", com.teltevel.live.R.layout.coin_data_live_fragment);
      ids.put("layout/coin_data_live_header_0", com.teltevel.live.R.layout.coin_data_live_header);
      ids.put("layout/coin_date_activity_0", com.teltevel.live.R.layout.coin_date_activity);
      ids.put("layout/coin_date_activity_bck_0", com.teltevel.live.R.layout.coin_date_activity_bck);
      ids.put("layout/coin_date_search_0", com.teltevel.live.R.layout.coin_date_search);
      ids.put("layout/coin_list_item_0", com.teltevel.live.R.layout.coin_list_item);
      ids.put("layout/custeme_banned_dialog_0", com.teltevel.live.R.layout.custeme_banned_dialog);
      ids.put("layout/custeme_delete_account_dialog_0", com.teltevel.live.R.layout.custeme_delete_account_dialog);
      ids.put("layout/custeme_dialog_0", com.teltevel.live.R.layout.custeme_dialog);
      ids.put("layout/custeme_dialog_bottom_0", com.teltevel.live.R.layout.custeme_dialog_bottom);
      ids.put("layout/custeme_language_dialog_0", com.teltevel.live.R.layout.custeme_language_dialog);
      ids.put("layout/dialog_auth_estimate_0", com.teltevel.live.R.layout.dialog_auth_estimate);
      ids.put("layout/dialog_common_0", com.teltevel.live.R.layout.dialog_common);
      ids.put("layout/dialog_common_loading_0", com.teltevel.live.R.layout.dialog_common_loading);
      ids.put("layout/dialog_country_0", com.teltevel.live.R.layout.dialog_country);
      ids.put("layout/dialog_date_picker_0", com.teltevel.live.R.layout.dialog_date_picker);
      ids.put("layout/dialog_game_info_0", com.teltevel.live.R.layout.dialog_game_info);
      ids.put("layout/dialog_game_selector_0", com.teltevel.live.R.layout.dialog_game_selector);
      ids.put("layout/dialog_gift_0", com.teltevel.live.R.layout.dialog_gift);
      ids.put("layout/dialog_gift_animation_0", com.teltevel.live.R.layout.dialog_gift_animation);
      ids.put("layout/dialog_limited_gems_0", com.teltevel.live.R.layout.dialog_limited_gems);
      ids.put("layout/dialog_music_select_0", com.teltevel.live.R.layout.dialog_music_select);
      ids.put("layout/dialog_nine_lucky_panel_0", com.teltevel.live.R.layout.dialog_nine_lucky_panel);
      ids.put("layout/dialog_nine_lucky_panel_reward_0", com.teltevel.live.R.layout.dialog_nine_lucky_panel_reward);
      ids.put("layout/dialog_online_user_0", com.teltevel.live.R.layout.dialog_online_user);
      // HashMap keys are unique, so a repeated put with an existing key would replace its value
      // and add no new name; the count of sorted numbers equals the count of distinct keys.
      ids.put("layout/dialog_pay_0", com.teltevel.live.R.layout.dialog_pay);
      ids.put("layout/dialog_pay2_0", com.teltevel.live.R.layout.dialog_pay2);
      ids.put("layout/dialog_pay_guide_0", com.teltevel.live.R.layout.dialog_pay_guide);
      ids.put("layout/dialog_pay_keep_0", com.teltevel.live.R.layout.dialog_pay_keep);
      ids.put("layout/dialog_permission_0", com.teltevel.live.R.layout.dialog_permission);
      ids.put("layout/dialog_records_dialog_0", com.teltevel.live.R.layout.dialog_records_dialog);
      ids.put("layout/dialog_report_0", com.teltevel.live.R.layout.dialog_report);
      ids.put("layout/dialog_report_select_0", com.teltevel.live.R.layout.dialog_report_select);
      ids.put("layout/dialog_room_time_0", com.teltevel.live.R.layout.dialog_room_time);
      ids.put("layout/dialog_room_time_confirm_0", com.teltevel.live.R.layout.dialog_room_time_confirm);
      ids.put("layout/dialog_set_down_confirm_0", com.teltevel.live.R.layout.dialog_set_down_confirm);
      ids.put("layout/dialog_sic_bo_record_0", com.teltevel.live.R.layout.dialog_sic_bo_record);
      ids.put("layout/dialog_signin_reward_0", com.teltevel.live.R.layout.dialog_signin_reward);
      ids.put("layout/dialog_subscription_0", com.teltevel.live.R.layout.dialog_subscription);
      ids.put("layout/dialog_task_lelvel_0", com.teltevel.live.R.layout.dialog_task_lelvel);
      ids.put("layout/dialog_user_details_0", com.teltevel.live.R.layout.dialog_user_details);
      ids.put("layout/editext_activity_0", com.teltevel.live.R.layout.editext_activity);
      ids.put("layout/editor_quick_reply_activity_0", com.teltevel.live.R.layout.editor_quick_reply_activity);
      ids.put("layout/feedback_activity_0", com.teltevel.live.R.layout.feedback_activity);
      ids.put("layout/first_email_activity_0", com.teltevel.live.R.layout.first_email_activity);
      ids.put("layout/first_name_activity_0", com.teltevel.live.R.layout.first_name_activity);
      ids.put("layout/fragment_anchor_task_0", com.teltevel.live.R.layout.fragment_anchor_task);
      ids.put("layout/fragment_audio_daily_0", com.teltevel.live.R.layout.fragment_audio_daily);
      ids.put("layout/fragment_boost_compare_0", com.teltevel.live.R.layout.fragment_boost_compare);
      ids.put("layout/fragment_boost_example_0", com.teltevel.live.R.layout.fragment_boost_example);
      ids.put("layout/fragment_boost_im_0", com.teltevel.live.R.layout.fragment_boost_im);
      ids.put("layout/fragment_coin_detail_0", com.teltevel.live.R.layout.fragment_coin_detail);
      ids.put("layout/fragment_coin_detail_bck_0", com.teltevel.live.R.layout.fragment_coin_detail_bck);
      ids.put("layout/fragment_daily_rewards_0", com.teltevel.live.R.layout.fragment_daily_rewards);
      ids.put("layout/fragment_daily_signin_0", com.teltevel.live.R.layout.fragment_daily_signin);
      ids.put("layout/fragment_heart_beat_0", com.teltevel.live.R.layout.fragment_heart_beat);
      ids.put("layout/fragment_home_0", com.teltevel.live.R.layout.fragment_home);
      ids.put("layout/fragment_location_0", com.teltevel.live.R.layout.fragment_location);
      ids.put("layout/fragment_me_0", com.teltevel.live.R.layout.fragment_me);
      ids.put("layout/fragment_message_0", com.teltevel.live.R.layout.fragment_message);
      ids.put("layout/fragment_pay_0", com.teltevel.live.R.layout.fragment_pay);
      ids.put("layout/fragment_pay2_0", com.teltevel.live.R.layout.fragment_pay2);
      ids.put("layout/fragment_quick_message_0", com.teltevel.live.R.layout.fragment_quick_message);
      ids.put("layout/fragment_select_users_0", com.teltevel.live.R.layout.fragment_select_users);
      ids.put("layout/fragment_square_0", com.teltevel.live.R.layout.fragment_square);
      ids.put("layout/fragment_square_no_vip_0", com.teltevel.live.R.layout.fragment_square_no_vip);
      ids.put("layout/fragment_square_online_0", com.teltevel.live.R.layout.fragment_square_online);
      ids.put("layout/fragment_square_vip_0", com.teltevel.live.R.layout.fragment_square_vip);
      ids.put("layout/fragment_subscription_0", com.teltevel.live.R.layout.fragment_subscription);
      ids.put("layout/fragment_wallets_diamonds_0", com.teltevel.live.R.layout.fragment_wallets_diamonds);
      ids.put("layout/fragment_wallets_gem_0", com.teltevel.live.R.layout.fragment_wallets_gem);
      ids.put("layout/get_coin_activity_0", com.teltevel.live.R.layout.get_coin_activity);
      ids.put("layout/get_coin_list_item_0", com.teltevel.live.R.layout.get_coin_list_item);
      ids.put("layout/gift_records_activity_0", com.teltevel.live.R.layout.gift_records_activity);
      ids.put("layout/gift_records_item_0", com.teltevel.live.R.layout.gift_records_item);
      ids.put("layout/gift_records_list_item_0", com.teltevel.live.R.layout.gift_records_list_item);
      ids.put("layout/gift_records_list_user_item_0", com.teltevel.live.R.layout.gift_records_list_user_item);
      ids.put("layout/gift_tab_activity_0", com.teltevel.live.R.layout.gift_tab_activity);
      ids.put("layout/gift_to_give_fragment_0", com.teltevel.live.R.layout.gift_to_give_fragment);
      ids.put("layout/gift_user_records_activity_0", com.teltevel.live.R.layout.gift_user_records_activity);
      ids.put("layout/god_gril_head_0", com.teltevel.live.R.layout.god_gril_head);
      ids.put("layout/god_gril_list_fragment_0", com.teltevel.live.R.layout.god_gril_list_fragment);
      ids.put("layout/guide_view_0", com.teltevel.live.R.layout.guide_view);
      ids.put("layout/header_like_0", com.teltevel.live.R.layout.header_like);
      ids.put("layout/header_nation_0", com.teltevel.live.R.layout.header_nation);
      ids.put("layout/header_nation_item_0", com.teltevel.live.R.layout.header_nation_item);
      ids.put("layout/header_see_me_0", com.teltevel.live.R.layout.header_see_me);
      ids.put("layout/heros_daily_framgment_0", com.teltevel.live.R.layout.heros_daily_framgment);
      ids.put("layout/heros_rank_fragment_0", com.teltevel.live.R.layout.heros_rank_fragment);
      ids.put("layout/heros_weekly_fragment_0", com.teltevel.live.R.layout.heros_weekly_fragment);
      ids.put("layout/holder_nine_lucky_panel_0", com.teltevel.live.R.layout.holder_nine_lucky_panel);
      ids.put("layout/holder_nine_lucky_panel_action_0", com.teltevel.live.R.layout.holder_nine_lucky_panel_action);
      ids.put("layout/home_new_location_0", com.teltevel.live.R.layout.home_new_location);
      ids.put("layout/hot_anchor_plaza_layout_0", com.teltevel.live.R.layout.hot_anchor_plaza_layout);
      ids.put("layout/hot_anchor_plaza_tab_fragment_0", com.teltevel.live.R.layout.hot_anchor_plaza_tab_fragment);
      ids.put("layout/im_conv_list_fragment_0", com.teltevel.live.R.layout.im_conv_list_fragment);
      ids.put("layout/im_dialog_conv_menu_0", com.teltevel.live.R.layout.im_dialog_conv_menu);
      ids.put("layout/im_gift_dialog_0", com.teltevel.live.R.layout.im_gift_dialog);
      ids.put("layout/im_gift_request_dialog_0", com.teltevel.live.R.layout.im_gift_request_dialog);
      ids.put("layout/im_invite_dialog_0", com.teltevel.live.R.layout.im_invite_dialog);
      ids.put("layout/im_invite_live_video_dialog_0", com.teltevel.live.R.layout.im_invite_live_video_dialog);
      ids.put("layout/im_like_list_fragment_0", com.teltevel.live.R.layout.im_like_list_fragment);
      ids.put("layout/im_privacy_pic_send_dialog_0", com.teltevel.live.R.layout.im_privacy_pic_send_dialog);
      ids.put("layout/im_privacy_pic_unlock_dialog_0", com.teltevel.live.R.layout.im_privacy_pic_unlock_dialog);
      ids.put("layout/im_rich_list_fragment_0", com.teltevel.live.R.layout.im_rich_list_fragment);
      ids.put("layout/im_video_reward_dialog_0", com.teltevel.live.R.layout.im_video_reward_dialog);
      ids.put("layout/include_full_default_0", com.teltevel.live.R.layout.include_full_default);
      ids.put("layout/include_home_default_0", com.teltevel.live.R.layout.include_home_default);
      ids.put("layout/include_im_recommend_0", com.teltevel.live.R.layout.include_im_recommend);
      ids.put("layout/include_live_connected_0", com.teltevel.live.R.layout.include_live_connected);
      ids.put("layout/include_native_music_0", com.teltevel.live.R.layout.include_native_music);
      ids.put("layout/include_video_calling_0", com.teltevel.live.R.layout.include_video_calling);
      ids.put("layout/include_video_connected_0", com.teltevel.live.R.layout.include_video_connected);
      ids.put("layout/include_video_passive_calling_0", com.teltevel.live.R.layout.include_video_passive_calling);
      ids.put("layout/include_voice_connected_0", com.teltevel.live.R.layout.include_voice_connected);
      ids.put("layout/item_anchor_dialog_0", com.teltevel.live.R.layout.item_anchor_dialog);
      ids.put("layout/item_anchor_onlien_layout_0", com.teltevel.live.R.layout.item_anchor_onlien_layout);
      ids.put("layout/item_anchor_plaza_layout_0", com.teltevel.live.R.layout.item_anchor_plaza_layout);
      ids.put("layout/item_anchor_rich_layout_0", com.teltevel.live.R.layout.item_anchor_rich_layout);
      ids.put("layout/item_anchor_task_default_0", com.teltevel.live.R.layout.item_anchor_task_default);
      ids.put("layout/item_anchor_task_title_0", com.teltevel.live.R.layout.item_anchor_task_title);
      ids.put("layout/item_audio_adapter_layout_0", com.teltevel.live.R.layout.item_audio_adapter_layout);
      ids.put("layout/item_country_0", com.teltevel.live.R.layout.item_country);
      ids.put("layout/item_daily_task_0", com.teltevel.live.R.layout.item_daily_task);
      ids.put("layout/item_def_order_0", com.teltevel.live.R.layout.item_def_order);
      ids.put("layout/item_details_gift_0", com.teltevel.live.R.layout.item_details_gift);
      ids.put("layout/item_details_socre_0", com.teltevel.live.R.layout.item_details_socre);
      ids.put("layout/item_details_tag_0", com.teltevel.live.R.layout.item_details_tag);
      ids.put("layout/item_details_tag_linear_0", com.teltevel.live.R.layout.item_details_tag_linear);
      ids.put("layout/item_details_tags_0", com.teltevel.live.R.layout.item_details_tags);
      ids.put("layout/item_dialog_pay_0", com.teltevel.live.R.layout.item_dialog_pay);
      ids.put("layout/item_dialog_pay2_0", com.teltevel.live.R.layout.item_dialog_pay2);
      ids.put("layout/item_dialog_subscription_0", com.teltevel.live.R.layout.item_dialog_subscription);
      ids.put("layout/item_dialog_subscription_pay_0", com.teltevel.live.R.layout.item_dialog_subscription_pay);
      ids.put("layout/item_exchange_0", com.teltevel.live.R.layout.item_exchange);
      ids.put("layout/item_follow_0", com.teltevel.live.R.layout.item_follow);
      ids.put("layout/item_game_info_0", com.teltevel.live.R.layout.item_game_info);
      ids.put("layout/item_game_info_slot_0", com.teltevel.live.R.layout.item_game_info_slot);
      ids.put("layout/item_game_selector_0", com.teltevel.live.R.layout.item_game_selector);
      ids.put("layout/item_gift_foot_0", com.teltevel.live.R.layout.item_gift_foot);
      ids.put("layout/item_god_girl_layout_0", com.teltevel.live.R.layout.item_god_girl_layout);
      ids.put("layout/item_god_girl_live_layout_0", com.teltevel.live.R.layout.item_god_girl_live_layout);
      ids.put("layout/item_home_default_0", com.teltevel.live.R.layout.item_home_default);
      ids.put("layout/item_home_full_0", com.teltevel.live.R.layout.item_home_full);
      ids.put("layout/item_im_recommend_0", com.teltevel.live.R.layout.item_im_recommend);
      ids.put("layout/item_like_header_0", com.teltevel.live.R.layout.item_like_header);
      ids.put("layout/item_limited_gems_0", com.teltevel.live.R.layout.item_limited_gems);
      ids.put("layout/item_limited_select_0", com.teltevel.live.R.layout.item_limited_select);
      ids.put("layout/item_location_0", com.teltevel.live.R.layout.item_location);
      ids.put("layout/item_music_add_0", com.teltevel.live.R.layout.item_music_add);
      ids.put("layout/item_music_select_0", com.teltevel.live.R.layout.item_music_select);
      ids.put("layout/item_native_game_0", com.teltevel.live.R.layout.item_native_game);
      ids.put("layout/item_new_country_0", com.teltevel.live.R.layout.item_new_country);
      ids.put("layout/item_quick_message_0", com.teltevel.live.R.layout.item_quick_message);
      ids.put("layout/item_quick_message_edit_0", com.teltevel.live.R.layout.item_quick_message_edit);
      ids.put("layout/item_ranking_list_0", com.teltevel.live.R.layout.item_ranking_list);
      ids.put("layout/item_room_online_0", com.teltevel.live.R.layout.item_room_online);
      ids.put("layout/item_room_online_user_0", com.teltevel.live.R.layout.item_room_online_user);
      ids.put("layout/item_room_price_0", com.teltevel.live.R.layout.item_room_price);
      ids.put("layout/item_room_records_0", com.teltevel.live.R.layout.item_room_records);
      ids.put("layout/item_room_topic_tag_0", com.teltevel.live.R.layout.item_room_topic_tag);
      ids.put("layout/item_seat_0", com.teltevel.live.R.layout.item_seat);
      ids.put("layout/item_see_header_0", com.teltevel.live.R.layout.item_see_header);
      ids.put("layout/item_select_users_0", com.teltevel.live.R.layout.item_select_users);
      ids.put("layout/item_sic_bo_record_0", com.teltevel.live.R.layout.item_sic_bo_record);
      ids.put("layout/item_square_0", com.teltevel.live.R.layout.item_square);
      ids.put("layout/item_translate_language_0", com.teltevel.live.R.layout.item_translate_language);
      ids.put("layout/keep_close_dialog_0", com.teltevel.live.R.layout.keep_close_dialog);
      ids.put("layout/language_click_activity_0", com.teltevel.live.R.layout.language_click_activity);
      ids.put("layout/language_item_0", com.teltevel.live.R.layout.language_item);
      ids.put("layout/language_setting_activity_0", com.teltevel.live.R.layout.language_setting_activity);
      ids.put("layout/language_translate_activity_0", com.teltevel.live.R.layout.language_translate_activity);
      ids.put("layout/live_fragment_0", com.teltevel.live.R.layout.live_fragment);
      ids.put("layout/live_room_activity_0", com.teltevel.live.R.layout.live_room_activity);
      ids.put("layout/live_room_audience_item_h_0", com.teltevel.live.R.layout.live_room_audience_item_h);
      ids.put("layout/live_room_audience_item_v_0", com.teltevel.live.R.layout.live_room_audience_item_v);
      ids.put("layout/live_room_beauty_control_0", com.teltevel.live.R.layout.live_room_beauty_control);
      ids.put("layout/live_room_call_notify_0", com.teltevel.live.R.layout.live_room_call_notify);
      ids.put("layout/live_room_chat_0", com.teltevel.live.R.layout.live_room_chat);
      ids.put("layout/live_room_common_dialog_0", com.teltevel.live.R.layout.live_room_common_dialog);
      ids.put("layout/live_room_conversation_0", com.teltevel.live.R.layout.live_room_conversation);
      ids.put("layout/live_room_end_0", com.teltevel.live.R.layout.live_room_end);
      ids.put("layout/live_room_fragment_0", com.teltevel.live.R.layout.live_room_fragment);
      ids.put("layout/live_room_gift_item_0", com.teltevel.live.R.layout.live_room_gift_item);
      ids.put("layout/live_room_gift_list_0", com.teltevel.live.R.layout.live_room_gift_list);
      ids.put("layout/live_room_gift_panel_0", com.teltevel.live.R.layout.live_room_gift_panel);
      ids.put("layout/live_room_input_0", com.teltevel.live.R.layout.live_room_input);
      ids.put("layout/live_room_more_action_0", com.teltevel.live.R.layout.live_room_more_action);
      ids.put("layout/live_room_start_fragment_0", com.teltevel.live.R.layout.live_room_start_fragment);
      ids.put("layout/live_room_start_fragment_bck_0", com.teltevel.live.R.layout.live_room_start_fragment_bck);
      ids.put("layout/live_room_user_info_0", com.teltevel.live.R.layout.live_room_user_info);
      ids.put("layout/login_activity_0", com.teltevel.live.R.layout.login_activity);
      ids.put("layout/main_account_common_terms_0", com.teltevel.live.R.layout.main_account_common_terms);
      ids.put("layout/me_editor_activity_0", com.teltevel.live.R.layout.me_editor_activity);
      ids.put("layout/message_off_activity_0", com.teltevel.live.R.layout.message_off_activity);
      ids.put("layout/photos_activity_0", com.teltevel.live.R.layout.photos_activity);
      ids.put("layout/photos_del_dialog_0", com.teltevel.live.R.layout.photos_del_dialog);
      ids.put("layout/photos_exsample_dialog_0", com.teltevel.live.R.layout.photos_exsample_dialog);
      ids.put("layout/popup_room_call_0", com.teltevel.live.R.layout.popup_room_call);
      ids.put("layout/popup_room_seat_0", com.teltevel.live.R.layout.popup_room_seat);
      ids.put("layout/public_anchor_dialog_0", com.teltevel.live.R.layout.public_anchor_dialog);
      ids.put("layout/public_check_dialog_0", com.teltevel.live.R.layout.public_check_dialog);
      ids.put("layout/quick_message_dialog_0", com.teltevel.live.R.layout.quick_message_dialog);
      ids.put("layout/rank_activity_0", com.teltevel.live.R.layout.rank_activity);
      ids.put("layout/rank_heard_0", com.teltevel.live.R.layout.rank_heard);
      ids.put("layout/rank_list_item_0", com.teltevel.live.R.layout.rank_list_item);
      ids.put("layout/rate_home_dialog_0", com.teltevel.live.R.layout.rate_home_dialog);
      ids.put("layout/register_birthday_activiy_0", com.teltevel.live.R.layout.register_birthday_activiy);
      ids.put("layout/register_gender_activity_0", com.teltevel.live.R.layout.register_gender_activity);
      ids.put("layout/room_contribtion_dialog_0", com.teltevel.live.R.layout.room_contribtion_dialog);
      ids.put("layout/setting_activity_0", com.teltevel.live.R.layout.setting_activity);
      ids.put("layout/share_select_users_dialog_0", com.teltevel.live.R.layout.share_select_users_dialog);
      ids.put("layout/splash_activity_0", com.teltevel.live.R.layout.splash_activity);
      ids.put("layout/splash_banner_activity_0", com.teltevel.live.R.layout.splash_banner_activity);
      ids.put("layout/video_float_layout_0", com.teltevel.live.R.layout.video_float_layout);
      ids.put("layout/view_anchor_task_0", com.teltevel.live.R.layout.view_anchor_task);
      ids.put("layout/view_heart_beat_card_0", com.teltevel.live.R.layout.view_heart_beat_card);
      ids.put("layout/view_limited_time_0", com.teltevel.live.R.layout.view_limited_time);
      ids.put("layout/voice_fragment_0", com.teltevel.live.R.layout.voice_fragment);
      ids.put("layout/voice_head_item_0", com.teltevel.live.R.layout.voice_head_item);
      ids.put("layout/web_view_dialog_0", com.teltevel.live.R.layout.web_view_dialog);
      // web_view_manager is the name that sorts last, so this entry receives number 275 regardless
      // of where its put call sits in this block.
      ids.put("layout/web_view_manager_0", com.teltevel.live.R.layout.web_view_manager);
    }
  }
}
