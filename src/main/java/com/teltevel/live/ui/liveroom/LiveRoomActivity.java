/*
 * Full-screen live-room host activity. It reads a RoomDetail passed through start, builds a
 * LiveRoomFragment for it into the container and tracks whether the room is open through a static
 * flag. When the activity finishes, it clears the IM client's current room. The screen is kept on
 * only while the activity is in the foreground.
 */
package com.teltevel.live.ui.liveroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.cloud.im.IMClient;
import com.teltevel.live.R;
import com.teltevel.live.api.model.RoomDetail;
import com.teltevel.live.databinding.LiveRoomActivityBinding;
import com.teltevel.live.ui.livecompat.CompatBaseActivity;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomActivity extends CompatBaseActivity<LiveRoomActivityBinding> {

  /**
   * Volatile so that other threads see the latest value. It is set when the room is initialised
   * and cleared in finish, not in onDestroy.
   */
  public static volatile boolean isRunning = false;

  public static void start(Context context, RoomDetail response) {
    Intent intent = new Intent(context, LiveRoomActivity.class);
    if (!(context instanceof Activity)) {
      // Starting an activity from a non-Activity context, such as the application, requires a new
      // task; without this flag startActivity throws.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("room_response", response);
    context.startActivity(intent);
  }

  @Override
  public void finish() {
    super.finish();
    // Resets the IM client's current room to -1 when leaving, so it no longer points at this room.
    IMClient.getInstance().setCurrentRoomId(-1L);
    isRunning = false;
  }

  @Override
  protected int getLiveRoomContentId() {
    return 2131558879;
  }

  @Override
  protected void initLiveRoomViewAndData() {
    isRunning = true;

    systemBar();

    Intent intent = getIntent();
    if (null != intent) {
      Serializable serializable = intent.getSerializableExtra("room_response");
      // The instanceof check also covers a missing extra, where the value is null, in which case
      // no fragment is added.
      if (serializable instanceof RoomDetail) {
        try {
          Fragment liveRoomFragment = LiveRoomFragment
              .newInstance("", (RoomDetail) serializable);
          // The fragment's arguments are set to the full intent extras, including the
          // room_response entry.
          liveRoomFragment.setArguments(getIntent().getExtras());
          getSupportFragmentManager().beginTransaction()
              .add(R.id.live_room_fl_container, liveRoomFragment)
              .commitAllowingStateLoss();
        } catch (Exception e) {

        }
      }
    }

    // Posts the string event on every initialisation, whether or not a fragment was added.
    EventBus.getDefault().post("FINISH_LIVE");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The keep-on flag is removed while the activity is paused and restored in onResume, so it
    // only applies while the room is visible.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public void onResume() {
    super.onResume();
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
}
