package com.teltevel.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout number and a view's root tag to the binding class for that layout. This part
 * covers numbers 201 to 250; any other number gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Binds layouts 201..250; the tag must match the layout's expected tag.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so no case falls through to the next one or to default.
    // Keep that when adding a case, or a valid id could reach the next case's tag check and be
    // rejected.
    switch(localizedLayoutId) {
      // Each number is paired with one tag and one binding class. If the number passed in belongs
      // to a different layout than the view, the tag will not match and the call throws instead of
      // building the wrong binding.
      case 201: {
        // The literal is the receiver of equals, so a null tag compares false and leads to the
        // exception below with "Received: null" instead of a NullPointerException. The same holds
        // for every case.
        if ("layout/item_limited_select_0".equals(tag)) {
          // The binding is created against the given view and component. Nothing is cached here,
          // so each call builds a new binding.
          return new ItemLimitedSelectBindingImpl(component, view);
        }
        // Only the exact "_0" tag is accepted. A view for the same layout tagged with any other
        // suffix is rejected here, and the message names the layout and echoes the tag that was
        // received.
        throw new IllegalArgumentException("The tag for item_limited_select is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_location_0".equals(tag)) {
          return new ItemLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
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
      case 206: {
        if ("layout/item_new_country_0".equals(tag)) {
          return new ItemNewCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_country is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_quick_message_0".equals(tag)) {
          return new ItemQuickMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_message is invalid. Received: " + tag);
      }
      // The check is exact equality, not a prefix test, so "item_quick_message_0" never matches
      // this case even though the names share a prefix. The same applies to 210 and 211.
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
      case 210: {
        if ("layout/item_room_online_0".equals(tag)) {
          return new ItemRoomOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_online is invalid. Received: " + tag);
      }
      // The tag differs from case 210 only by "_user", so each layout still gets its own binding
      // class.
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
      case 221: {
        if ("layout/keep_close_dialog_0".equals(tag)) {
          return new KeepCloseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keep_close_dialog is invalid. Received: " + tag);
      }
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
      case 228: {
        // The "_h" and "_v" audience items are two separate layouts with separate tags and
        // classes. A view inflated from one cannot be bound through the other's number.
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
      case 242: {
        if ("layout/live_room_start_fragment_0".equals(tag)) {
          return new LiveRoomStartFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_start_fragment is invalid. Received: " + tag);
      }
      // This is a separate layout from case 242 and has its own tag and class. Both have to stay
      // in this switch as long as both layouts can be bound.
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
      case 249: {
        if ("layout/photos_activity_0".equals(tag)) {
          return new PhotosActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photos_activity is invalid. Received: " + tag);
      }
      // This is the last number in this method's range. Adding a layout after it means extending
      // the range in the comment above the method and adding a matching case, or the new number
      // falls to default and gives null.
      case 250: {
        if ("layout/photos_del_dialog_0".equals(tag)) {
          return new PhotosDelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photos_del_dialog is invalid. Received: " + tag);
      }
      // Any number outside 201..250 ends here and gives null rather than an exception, so callers
      // must check for null. Only a number inside the range with a wrong tag throws.
      default:
        return null;
    }
  }
}
