/*
 * Uploads one local image to object storage on a background thread and returns its public URL, or
 * an empty string on failure. It first tries to recompress the file as WEBP at quality 100,
 * falling back to the original file when no compressed file is produced. It then stores the file
 * under a random name. The client credentials, bucket and URL prefix all come from the file
 * configuration in AppPrefs.
 */
package com.teltevel.live.ui.livecompat;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.teltevel.live.SocialApplication;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.utils.FileUtils;
import com.teltevel.live.utils.LogUtils;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectResult;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class ImageUploadTask extends AsyncTask<Void, Void, String> {

  private String filePath;

  public ImageUploadTask(String filePath) {
    this.filePath = filePath;
  }

  @Override
  protected String doInBackground(Void... voids) {
    ObsClient obsClient = new ObsClient(AppPrefs.getInstance().getFileInfo().getAccessKey(),
        AppPrefs.getInstance().getFileInfo().getSecretKey(),
        AppPrefs.getInstance().getFileInfo().getEndPoint());

    String fileName;
    // Defaults to "jpg" only when the source path has no extension; otherwise the original
    // extension names the object.
    String fileSuffix = "jpg";
    String realPath = filePath;
    try {

      if (!TextUtils.isEmpty(FileUtils.getFileExtension(filePath))) {
        fileSuffix = FileUtils.getFileExtension(filePath);
      }

      Compressor compressor = new Compressor(SocialApplication.getContext());
      compressor.setQuality(100);
      compressor.setCompressFormat(Bitmap.CompressFormat.WEBP);
      File file = compressor.compressToFile(new File(filePath));
      // If the Compressor returns null or a missing file, the original path is uploaded instead.
      if (file != null && file.exists() && !TextUtils.isEmpty(file.getPath())) {
        realPath = file.getPath();
      }
    } catch (IOException e) {
      e.printStackTrace();
      // An empty realPath on compression failure makes the upload step skip and the task return an
      // empty string.
      realPath = "";
    }

    try {
      if (!TextUtils.isEmpty(realPath)) {
        // The name is a 32-character hex UUID plus the suffix, for example "3f2a…9c.png", so
        // repeated uploads of the same file do not collide.
        fileName = generateRandomName() + "." + fileSuffix;
        PutObjectResult result = obsClient
            .putObject(AppPrefs.getInstance().getFileInfo().getBucketName(), fileName,
                new File(realPath));
        String url = result.getObjectUrl();
        String key = result.getObjectKey();
        LogUtils.log("OBSTest config url--> ", url);
        LogUtils.log("OBSTest config key--> ", key);

        // The returned URL is built from the configured prefix and the file name, not from the URL
        // in the put result, which is only logged.
        String publicUrl = AppPrefs.getInstance().getFileInfo().getUrlPrefix() + fileName;
        try {
          // The client is closed on the success path here and on every other path below, before
          // returning.
          obsClient.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        return publicUrl;
      }
    } catch (ObsException e) {
      e.printStackTrace();
    }

    try {
      obsClient.close();
    } catch (IOException e) {
      e.printStackTrace();
    }

    // An empty string signals failure: either compression failed or the storage call threw an
    // ObsException.
    return "";
  }

  public String generateRandomName() {
    // UUID.toString() is 36 characters; removing the four dashes leaves 32.
    return UUID.randomUUID().toString().replace("-", "");
  }
}
