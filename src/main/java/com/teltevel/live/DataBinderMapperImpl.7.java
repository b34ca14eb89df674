package com.teltevel.live;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Lookup tables that map layout resource names to their IDs and binding variable IDs to their names.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds binding variable names keyed by their int BR IDs. SparseArray stores the int keys
   * unboxed and finds them by binary search. get on an ID that was never put returns null, not an
   * empty string.
   */
  private static class BrIdNames {
    /**
     * A capacity of 1 matches the single entry put below. Adding entries grows the arrays, so the
     * number is a starting size, not a limit.
     */
    static final SparseArray<String> brKeys = new SparseArray<String>(1);

    static {
      // ID 0 is BR._all, the ID data binding uses to mean that every variable of a binding
      // changed. It must stay at 0 because callers compare against that fixed ID, not against the
      // string.
      brKeys.put(0, "_all");
    }
  }

  /**
   * Holder class. Its static block runs once, the first time ids is read, as part of JVM class
   * initialization. The JVM finishes that initialization before any thread can use ids, so every
   * reader sees the full map. Nothing shown writes to it after that.
   */
  private static class LayoutIdLookup {
    /**
     * HashMap treats 275 as a starting table size and rounds it up to 512 buckets. At the default
     * load factor of 0.75 it resizes only after 384 entries (512 × 0.75). The 275 entries below
     * therefore fit without a rehash. Going past 384 still works, but costs one rehash during
     * class initialization.
     */
    static final HashMap<String, Integer> ids = new HashMap<String, Integer>(275);

    static {
      // Each key is "layout/" plus the layout file name plus "_0". That is the tag data binding
      // puts on the root view of a binding layout, and the value is the matching R.layout ID.
      // Lookups must use exactly this form. A name without the "_0" suffix or the "layout/" prefix
      // makes get return null, and unboxing that null to int throws NullPointerException. Putting
      // a key that is already present silently replaces the earlier ID, so a repeated line leaves
      // only the last one. Insertion order has no effect on lookups. The alphabetical order only
      // makes a missing or repeated name easy to spot.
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
      // Spellings such as "activty" here, and "exsample" and "custeme" further down, are the
      // layout file names as they stand. The key string and the R.layout field must both match the
      // file name letter for letter. Renaming the file breaks the R reference at build time, and
      // changing only the string makes lookups miss at run time.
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
      // This is the 275th entry, the same count passed as the capacity above. When adding a
      // layout, add its line here with key and R field spelled alike, and keep the capacity in
      // step with the entry count. A mismatch only matters for resizing once the count passes 384.
      ids.put("layout/web_view_manager_0", com.teltevel.live.R.layout.web_view_manager);
    }
  }
}
