/*
 * Holds references to the views of the live_room_conversation layout: the conversation list with
 * its empty, loading and refresh views, plus the binding of a chat layout nested in it. Callers
 * get an instance by inflating the layout resource or by binding an existing tree. The overloads
 * that take no component add DataBindingUtil.getDefaultComponent(). All of them end in
 * inflateInternal or bind with R.layout.live_room_conversation, and the result is cast to this
 * type. A subclass provides every view through the protected constructor.
 */
package com.teltevel.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.conversion.IMConversationList;
import com.teltevel.live.R;

public abstract class LiveRoomConversationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout convLayout;

  @NonNull
  public final IMConversationList convList;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Binding of the chat layout included in this one, so its views are reached as
   * includeChat.msgList, includeChat.inputView and so on.
   */
  @NonNull
  public final LiveRoomChatBinding includeChat;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Typed only as View, so only the base View methods are available without a cast.
   */
  @NonNull
  public final View topMargin;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views and the nested chat binding must arrive in this order; each is kept in a final
   * field, and the count goes to ViewDataBinding as given.
   */
  protected LiveRoomConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout convLayout, IMConversationList convList,
      LinearLayout emptyView, LiveRoomChatBinding includeChat, ProgressBar loadingView,
      View topMargin, TextView tvEmptyContent, TextView tvEmptyTitle, TextView tvRefresh,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.convLayout = convLayout;
    this.convList = convList;
    this.emptyView = emptyView;
    this.includeChat = includeChat;
    this.loadingView = loadingView;
    this.topMargin = topMargin;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  /**
   * Adds the default component and forwards.
   */
  public static LiveRoomConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library build the matching binding class; the cast narrows
    // its return type.
    return (LiveRoomConversationBinding)bind(component, view, R.layout.live_room_conversation);
  }

  @NonNull
  public static LiveRoomConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used only if one is given and attachToRoot is true; otherwise the views stay
    // unattached.
    return (LiveRoomConversationBinding)inflateInternal(inflater, R.layout.live_room_conversation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveRoomConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent container.
    return (LiveRoomConversationBinding)inflateInternal(inflater, R.layout.live_room_conversation, null, false, component);
  }
}
