package com.teltevel.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

// Maps layout ids 51 to 100 to their matching binding implementation classes,
// checking each view tag and returning null for unknown ids.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for one layout in the range 51 to 100. The tag is checked before any
   * binding class is constructed, so no constructor runs for a view whose tag does not match.
   * Every branch passes the same component and view through unchanged. Example: id 80 with tag
   * "layout/dialog_pay2_0" returns a DialogPay2BindingImpl. Id 80 with tag "layout/dialog_pay_0"
   * throws "The tag for dialog_pay2 is invalid. Received: layout/dialog_pay_0". Id 101 or 50
   * returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case numbers rise with the layout names in character order. Each case has its own
    // braces, so every branch is self-contained and ends in either a return or a throw. No case
    // falls through into the next.
    switch(localizedLayoutId) {
                // First id in this method's range. Ids below 51 skip every case and return null.
                case 51: {
                  // The literal sits on the left of equals, so a null tag never throws a
                  // NullPointerException here. It fails the match and falls through to the
                  // IllegalArgumentException, whose message then ends in "Received: null". Only an
                  // exact, case-sensitive match counts, so a tag without the "layout/" prefix or
                  // with a different trailing number also throws.
                  if ("layout/close_chat_fragment_0".equals(tag)) {
                    return new CloseChatFragmentBindingImpl(component, view);
                  }
                  // A known id with the wrong tag throws, while an id outside 51 to 100 returns
                  // null. Callers can use this to tell an id this method does not handle from a
                  // view whose tag contradicts the id it was inflated under. The message names the
                  // expected layout and echoes the tag actually received, so a mismatch can be
                  // traced from the log alone.
                  throw new IllegalArgumentException("The tag for close_chat_fragment is invalid. Received: " + tag);
                }
                case  52: {
                  if ("layout/close_chat_item_0".equals(tag)) {
                    return new CloseChatItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for close_chat_item is invalid. Received: " + tag);
                }
                case  53: {
                  if ("layout/coin_activity_head_0".equals(tag)) {
                    return new CoinActivityHeadBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for coin_activity_head is invalid. Received: " + tag);
                }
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
                case  56: {
                  if ("layout/coin_date_activity_0".equals(tag)) {
                    return new CoinDateActivityBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for coin_date_activity is invalid. Received: " + tag);
                }
                // Id 57 is coin_date_activity_bck, and id 56 is coin_date_activity. The two names
                // share a prefix, but equals compares the whole string, so a view tagged for one
                // never matches the case for the other.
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
                case  59: {
                  if ("layout/coin_list_item_0".equals(tag)) {
                    return new CoinListItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for coin_list_item is invalid. Received: " + tag);
                }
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
                case  65: {
                  if ("layout/dialog_auth_estimate_0".equals(tag)) {
                    return new DialogAuthEstimateBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_auth_estimate is invalid. Received: " + tag);
                }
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
                // Ids 79 to 81 belong to dialog_pay, dialog_pay2 and dialog_pay_guide, in that
                // order. This follows character order, where "2" sorts before "_". Each number
                // must stay paired with its own tag string and binding class. A swapped pair is
                // only caught at run time, by the tag check, when that layout is bound.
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
                case  82: {
                  if ("layout/dialog_pay_keep_0".equals(tag)) {
                    return new DialogPayKeepBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_pay_keep is invalid. Received: " + tag);
                }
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
                // Last id in this method's range. Ids above 100 skip every case and return null.
                case  100: {
                  if ("layout/fragment_anchor_task_0".equals(tag)) {
                    return new FragmentAnchorTaskBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_anchor_task is invalid. Received: " + tag);
                }
    }
    // Reached only when no case matches the id. A matched id always leaves the switch through its
    // return or its throw.
    return null;
  }

}
