package com.teltevel.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a numeric layout id together with the tag found on a root view to the binding class for
 * that layout. Each id has exactly one accepted tag and one binding class, so any new case must
 * keep all three in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Handles only internal ids 151 to 200. Any other id falls through the switch and gets null,
     * which tells the caller this range does not cover it. An id in range with a wrong tag throws
     * instead. The component and view are passed straight to the binding constructor; nothing here
     * checks them.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
        View view, int internalId, Object tag) {
      // The ids run in order with no gaps from 151 to 200, one case each. Adding or removing a
      // layout in this range shifts every later id, so they must stay in step with whatever
      // assigns them.
      switch(internalId) {
        // Every case has the same shape: accept exactly one tag string, else throw. Only
        // "layout/<name>_0" is accepted, so a tag with any other suffix for the same name is
        // rejected here.
        case  151: {
          // The literal is the receiver of equals, so a null tag never throws a
          // NullPointerException. It simply fails the match and reaches the throw below, and the
          // message then reads "Received: null".
          if ("layout/im_gift_dialog_0".equals(tag)) {
            return new ImGiftDialogBindingImpl(component, view);
          }
          // A known id with a wrong or missing tag is treated as an error rather than returning
          // null. This keeps a mismatched view from being bound silently with the wrong binding
          // class. The message carries the received tag so the mismatch can be found.
          throw new IllegalArgumentException("The tag for im_gift_dialog is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/im_gift_request_dialog_0".equals(tag)) {
            return new ImGiftRequestDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_gift_request_dialog is invalid. Received: " + tag);
        }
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
          // The tag is matched character for character against the layout name as spelled here.
          // The string, the message and the binding class name must all keep this exact spelling,
          // or inflation of this layout throws.
          throw new IllegalArgumentException("The tag for include_voice_connected is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/item_anchor_dialog_0".equals(tag)) {
            return new ItemAnchorDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_dialog is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/item_anchor_onlien_layout_0".equals(tag)) {
            // The spelling of this tag must match the layout name exactly, as in the other cases.
            // Changing only the class name or only the string breaks the match.
            return new ItemAnchorOnlienLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_onlien_layout is invalid. Received: " + tag);
        }
        // The ids follow the order of the layout names, not of the imports. That is why
        // item_dialog_pay (184) comes before item_dialog_pay2 (185), even though Pay2 is imported
        // first.
        case  171: {
          // Each tag is compared in full, so "layout/item_dialog_pay_0" never matches this case
          // and "layout/item_dialog_pay2_0" never matches 184. A name that is a prefix of another
          // still maps to its own id.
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
        case  173: {
          if ("layout/item_anchor_task_default_0".equals(tag)) {
            return new ItemAnchorTaskDefaultBindingImpl(component, view);
          }
          // This is the highest id handled in this method. An id of 201 or more returns null from
          // here, as does any id below 151.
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
        case  193: {
          if ("layout/item_gift_foot_0".equals(tag)) {
            return new ItemGiftFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_foot is invalid. Received: " + tag);
        }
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
      // Reached only when internalId matched no case. Every matched case either returns a new
      // binding or throws, so null here always means "id not in 151..200" and never "tag
      // rejected".
      return null;
    }
}
