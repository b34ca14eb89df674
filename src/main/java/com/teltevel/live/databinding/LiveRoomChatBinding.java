/*
 * Exposes typed references to the chat screen views of the live_room_chat layout, including the
 * message list, input view and voice recorder view. inflate creates these views from the layout
 * resource, and bind attaches to an existing tree. Each overload without a component adds
 * DataBindingUtil.getDefaultComponent() and forwards to a component-taking overload. That overload
 * calls inflateInternal or bind with R.layout.live_room_chat and casts the result to this type.
 * Field values come only from a subclass through the protected constructor.
 */
package com.teltevel.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.voice.IMVoiceRecorderView;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.message.IMMessageList;
import com.teltevel.live.R;
import com.teltevel.live.widget.CircleImageView;

public abstract class LiveRoomChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout chatLayout;

  /**
   * Avatar view shown inside headLayout.
   */
  @NonNull
  public final CircleImageView head;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final IMInputView inputView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final IMMessageList msgList;

  @NonNull
  public final TextView nick;

  @NonNull
  public final IMVoiceRecorderView recorderView;

  @NonNull
  public final ImageView status;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * The eleven views must arrive in this parameter order; each is kept in its final field, and
   * _localFieldCount is handed to ViewDataBinding as given.
   */
  protected LiveRoomChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout chatLayout, CircleImageView head, RelativeLayout headLayout,
      IMInputView inputView, ImageView more, IMMessageList msgList, TextView nick,
      IMVoiceRecorderView recorderView, ImageView status, RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.chatLayout = chatLayout;
    this.head = head;
    this.headLayout = headLayout;
    this.inputView = inputView;
    this.more = more;
    this.msgList = msgList;
    this.nick = nick;
    this.recorderView = recorderView;
    this.status = status;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Uses the default component and forwards to the two-argument bind.
   */
  public static LiveRoomChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build; the cast narrows the
    // ViewDataBinding it returns.
    return (LiveRoomChatBinding)bind(component, view, R.layout.live_room_chat);
  }

  @NonNull
  public static LiveRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach flag unchanged, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LiveRoomChatBinding)inflateInternal(inflater, R.layout.live_room_chat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached from any container.
    return (LiveRoomChatBinding)inflateInternal(inflater, R.layout.live_room_chat, null, false, component);
  }
}
