package com.teltevel.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Turns an internal layout id plus the root view's tag into the binding object for that layout.
 * Each id has exactly one tag string and one binding class, and all three have to agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Handles only internal ids 101 to 150. Any other id returns null, and nothing is thrown. A
     * known id whose tag does not match is treated as an error and throws
     * IllegalArgumentException. Callers must therefore treat null as "not in this range" and an
     * exception as a bad view.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Every case follows the same two steps. First it checks the tag, and only then does it build
    // the binding, so no binding is ever created for a view whose tag names another layout.
    switch (internalId) {
      // Ids run in the same order as the layout names. For example, 101 is fragment_audio_daily
      // and 150 is im_dialog_conv_menu. A new layout placed in the middle would shift every id
      // after it, so each case's id, tag and class must be kept together as one unit.
      case 101: {
        // The string literal is on the left of equals(), so a view with no tag gives false here
        // instead of a NullPointerException. The null tag then reaches the throw below.
        if ("layout/fragment_audio_daily_0".equals(tag)) {
          return new FragmentAudioDailyBindingImpl(component, view);
        }
        // String concatenation turns a null tag into the text "null", so the message always shows
        // what was received, even when the view has no tag.
        throw new IllegalArgumentException("The tag for fragment_audio_daily is invalid. Received: " + tag);
      }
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
      case 105: {
        if ("layout/fragment_coin_detail_0".equals(tag)) {
          return new FragmentCoinDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coin_detail is invalid. Received: " + tag);
      }
      // fragment_coin_detail_bck has its own id (106), tag and binding class. It is not routed
      // through case 105, even though the names share a prefix.
      case 106: {
        // The "_bck" suffix is part of the layout name. The check is exact, so
        // "layout/fragment_coin_detail_0" does not match here.
        if ("layout/fragment_coin_detail_bck_0".equals(tag)) {
          return new FragmentCoinDetailBckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coin_detail_bck is invalid. Received: " + tag);
      }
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
      // fragment_pay (114) and fragment_pay2 (115) are separate layouts. Their tags differ only by
      // the "2", so a tag from one never satisfies the other.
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
      // The four square layouts (118 to 121) each map to their own binding class. A view inflated
      // from fragment_square_vip fails the check in case 118 and must be looked up with id 121.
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
      case 122: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new FragmentSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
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
      // The tag is compared exactly as spelled, including "gril", so the layout file name and this
      // literal must change together.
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
      case 136: {
        if ("layout/guide_view_0".equals(tag)) {
          return new GuideViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_view is invalid. Received: " + tag);
      }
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
      // "framgment" appears here exactly as in the layout name. Correcting the spelling in only
      // one place would make this case throw for every view of that layout.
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
      // holder_nine_lucky_panel (144) and holder_nine_lucky_panel_action (145) differ only by a
      // suffix. The exact comparison keeps one from being accepted for the other.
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
      case 146: {
        if ("layout/home_new_location_0".equals(tag)) {
          return new HomeNewLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_new_location is invalid. Received: " + tag);
      }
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
      // Both im_ layouts (149, 150) follow the same tag rule as the rest. The suffix after the
      // layout name is always "_0" in this method.
      case 149: {
        if ("layout/im_conv_list_fragment_0".equals(tag)) {
          return new ImConvListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for im_conv_list_fragment is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/im_dialog_conv_menu_0".equals(tag)) {
          return new ImDialogConvMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for im_dialog_conv_menu is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 101 to 150. Every matched case either returns a
    // binding or throws, so null here always means the id was not handled, never that the tag was
    // wrong.
    return null;
  }

}
