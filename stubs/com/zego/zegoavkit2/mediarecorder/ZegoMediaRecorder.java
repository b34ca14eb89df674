package com.zego.zegoavkit2.mediarecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the Zego media recorder (a device and renderer, not rebuilt): a recording writes a
 * small file at its path when it stops, and reports it through the callback.
 */
public class ZegoMediaRecorder {
    private final Map<ZegoMediaRecordChannelIndex, String> paths = new EnumMap<>(ZegoMediaRecordChannelIndex.class);
    private IZegoMediaRecordCallback callback;

    public void setZegoMediaRecordCallback(IZegoMediaRecordCallback callback) {
        this.callback = callback;
    }

    public boolean startRecord(ZegoMediaRecordChannelIndex channel, ZegoMediaRecordType type, String storagePath,
                               boolean enableStatusCallback, int interval, ZegoMediaRecordFormat format,
                               boolean isFragment) {
        paths.put(channel, storagePath);
        return true;
    }

    public boolean stopRecord(ZegoMediaRecordChannelIndex channel) {
        String path = paths.remove(channel);
        if (path == null) {
            return false;
        }
        int code = 0;
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        } catch (IOException e) {
            code = -1;
        }
        if (callback != null) {
            callback.onMediaRecord(code, channel, path);
        }
        return true;
    }
}
