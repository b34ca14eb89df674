package com.teltevel.live.manager;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.prefs.AppPrefs;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * The system notices: the newest notice id from the server against the last one read, shown as
 * the Me tab's dot.
 */
public class NotifyManager {

    private static final NotifyManager INSTANCE = new NotifyManager();

    public static NotifyManager getInstance() {
        return INSTANCE;
    }

    /** Asks the server for the newest notice; a newer one than read lights the dot. */
    public void load() {
        ApiClient.getService()
                .messageStatus(AppPrefs.getInstance().getUserInfo().getUserType(),
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getData() != null
                            && result.getData().getAnnouncementId() > AppPrefs.getInstance().getAnnouncementId()) {
                        EventBus.getDefault().post("EVENT_YES_ME_DOT");
                    }
                }, Throwable::printStackTrace);
    }

    /** Records a notice as read; a notice the user opened also clears the dot. */
    public void markRead(long notifyId, boolean clicked) {
        if (notifyId > AppPrefs.getInstance().getAnnouncementId()) {
            AppPrefs.getInstance().setAnnouncementId((int) notifyId);
        }
        if (clicked) {
            EventBus.getDefault().post("EVENT_NO_ME_DOT");
        }
    }
}
