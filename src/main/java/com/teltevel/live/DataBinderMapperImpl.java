package com.teltevel.live;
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

/**
 * Maps each internal layout id (1 to 50 here) to its binding class. It builds a binding only when
 * the view's tag names the same layout, and it throws when the two disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns a new binding for a view whose id and tag agree, and null for an id this switch does
   * not list. A wrong tag throws IllegalArgumentException, so a null result only ever means the id
   * is out of range. Each call builds a new instance and caches nothing.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through to the next. Cases can be
    // reordered or added without break statements, as long as each keeps its own return or throw.
    switch(internalId) {
      // Each id is paired with exactly one tag literal and one class. Changing the number, the
      // string or the class alone breaks the pairing, and that view then throws instead of
      // binding.
      case 1: {
        // The literal is the receiver of equals, so a null tag returns false instead of throwing
        // NullPointerException. It then ends in the IllegalArgumentException below with "Received:
        // null". A tag that is not a String also fails, even if its text matches.
        if ("layout/activity_add_music_0".equals(tag)) {
          return new ActivityAddMusicBindingImpl(component, view);
        }
        // The message names the layout and echoes the tag it actually got. A view inflated from a
        // different layout, or with its tag replaced, can then be traced from the exception alone.
        throw new IllegalArgumentException("The tag for activity_add_music is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_anchor_task_0".equals(tag)) {
          return new ActivityAnchorTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_task is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_anchor_task_rules_0".equals(tag)) {
          return new ActivityAnchorTaskRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_task_rules is invalid. Received: " + tag);
      }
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
      // Ids follow layout names, not the order of the imports. activity_wallet is 29 and
      // activity_wallet2 is 30, even though the Wallet2 import comes first. Swapping these two
      // cases would build the wrong binding class for each screen.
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
      case 31: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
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
      // The tag has to match the layout name exactly as spelled, "activty" included. Correcting
      // the spelling in this string alone makes every tag comparison for id 35 fail, and the view
      // throws.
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
      case 37: {
        if ("layout/ads_reward_dialog_0".equals(tag)) {
          return new AdsRewardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ads_reward_dialog is invalid. Received: " + tag);
      }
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
      // As with id 35, "exsample" is part of the layout name and must stay identical in the tag
      // literal, the message and the class name.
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
      case 46: {
        if ("layout/banner_home_full_0".equals(tag)) {
          return new BannerHomeFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_home_full is invalid. Received: " + tag);
      }
      // This layout is matched like any other. A view with this tag binds only through id 47, and
      // sharing the layout elsewhere does not change the id.
      case 47: {
        if ("layout/base_activity_container_0".equals(tag)) {
          return new BaseActivityContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_container is invalid. Received: " + tag);
      }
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
      // This is the highest id handled here. Ids above 50, zero and negative ids all skip every
      // case and reach the null return.
      case 50: {
        if ("layout/charmers_weekly_fragment_0".equals(tag)) {
          return new CharmersWeeklyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charmers_weekly_fragment is invalid. Received: " + tag);
      }
    }
    // This line is reached only when no case matched the id. A tag mismatch never gets here,
    // because every matching case returns or throws first. Callers must treat null as "id not
    // handled here", not as "tag invalid".
    return null;
  }

}
