package com.teltevel.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Localized ids 251 to 275 belong to the sixth group of 50, which internalGetViewDataBinding5
   * handles. Each id must stay unique and above 0, because getDataBinder treats 0 as unknown.
   */
  private static final int LAYOUT_PHOTOSEXSAMPLEDIALOG = 251;

  private static final int LAYOUT_POPUPROOMCALL = 252;

  private static final int LAYOUT_POPUPROOMSEAT = 253;

  private static final int LAYOUT_PUBLICANCHORDIALOG = 254;

  private static final int LAYOUT_PUBLICCHECKDIALOG = 255;

  private static final int LAYOUT_QUICKMESSAGEDIALOG = 256;

  private static final int LAYOUT_RANKACTIVITY = 257;

  private static final int LAYOUT_RANKHEARD = 258;

  private static final int LAYOUT_RANKLISTITEM = 259;

  private static final int LAYOUT_RATEHOMEDIALOG = 260;

  private static final int LAYOUT_REGISTERBIRTHDAYACTIVIY = 261;

  private static final int LAYOUT_REGISTERGENDERACTIVITY = 262;

  private static final int LAYOUT_ROOMCONTRIBTIONDIALOG = 263;

  private static final int LAYOUT_SETTINGACTIVITY = 264;

  private static final int LAYOUT_SHARESELECTUSERSDIALOG = 265;

  private static final int LAYOUT_SPLASHACTIVITY = 266;

  private static final int LAYOUT_SPLASHBANNERACTIVITY = 267;

  private static final int LAYOUT_VIDEOFLOATLAYOUT = 268;

  private static final int LAYOUT_VIEWANCHORTASK = 269;

  private static final int LAYOUT_VIEWHEARTBEATCARD = 270;

  private static final int LAYOUT_VIEWLIMITEDTIME = 271;

  private static final int LAYOUT_VOICEFRAGMENT = 272;

  private static final int LAYOUT_VOICEHEADITEM = 273;

  private static final int LAYOUT_WEBVIEWDIALOG = 274;

  private static final int LAYOUT_WEBVIEWMANAGER = 275;

  /**
   * Maps a layout resource id to the localized id used by the switch methods. The initial capacity
   * of 275 matches the highest localized id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(275);

  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Handles localized ids 251 to 275. Each case accepts only the exact tag "layout/<name>_0" for
    // its layout and throws IllegalArgumentException on any other tag. Ids outside this group
    // reach default and return null.
    switch(localizedLayoutId) {
      case  LAYOUT_PHOTOSEXSAMPLEDIALOG: {
        // Calling equals on the literal means a tag that is not a String simply fails the match.
        // The caller has already rejected a null tag.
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
      case  LAYOUT_WEBVIEWMANAGER: {
        if ("layout/web_view_manager_0".equals(tag)) {
          return new WebViewManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_manager is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means this module has no
    // binding for the layout. The method then returns null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is treated as a setup error, so this throws instead of returning null. Only
      // layouts known to this module reach this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: localizedLayoutId 251 gives (251 - 1) / 50 = 5, so
      // internalGetViewDataBinding5 handles it, while 250 gives 249 / 50 = 4. Ids 1 to 300 fit
      // into methods 0 to 5. An id above 300 matches no branch and falls through to null.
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
      if (methodIndex == 5) {
        return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, a missing tag on the first view throws. Every other path returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as a tag with no entry. Callers therefore read 0 as "not
    // found".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check prevents an unboxing NullPointerException when the tag has no entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any BR id with no entry. Only id 0 is registered here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's base adapters mapper as the only dependency, so layouts
    // handled by that mapper can also be resolved.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder class is only initialized on first access to sKeys, so the lookup table is
   * built on demand rather than when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR id 0 is the data binding "_all" id, which stands for every bindable property at once.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are layout tag strings in the form "layout/<name>_0". The initial capacity of 275
     * matches the number of localized layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(275);
  }
}
