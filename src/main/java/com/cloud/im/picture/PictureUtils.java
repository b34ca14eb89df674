/*
 * Reads image bounds and type without decoding pixels, then loads a downsampled bitmap turned
 * upright by its EXIF rotation. loadBitmap gets the rotation-adjusted bounds from readPictureInfo
 * and derives an inSampleSize from the longer side. It decodes through a content Uri when compayWX
 * is set and a Uri is found, otherwise from the path, then rotates the result. Decode errors are
 * caught, so callers get empty info or a null bitmap.
 */
package com.cloud.im.picture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.cloud.im.IMSApplication;
import com.cloud.im.util.CollectionUtils;
import com.cloud.im.util.FileUtils;
import com.cloud.im.model.newmsg.MsgPictureEntity;

import java.io.IOException;
import java.io.InputStream;

public class PictureUtils {

    /**
     * 读取图片的相关信息
     * @param path 图片路径
     * @param compayWX 是否先通过Uri读取
     * @return 图片宽高及类型
     */
    public static PictureInfo readPictureInfo(String path,boolean compayWX) {

        PictureInfo pictureInfo = new PictureInfo();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode fills outWidth, outHeight and outMimeType without allocating pixels.
        options.inJustDecodeBounds = true;

        int degree = readExifRotation(path);
        Uri uri =null ;

        try {
            if (compayWX){
                uri = FileUtils.getContentUri(IMSApplication.getInstance(),path);
                if (uri!=null){
                    try (InputStream stream = IMSApplication.getInstance().getContentResolver().openInputStream(uri)) {
                        BitmapFactory.decodeStream(stream, null, options);
                    }
                }
            }
            // Path decoding is used only when no Uri was obtained; a found Uri is not retried via
            // the path.
            if (uri==null){
                BitmapFactory.decodeFile(path, options);
            }
            // For 90 or 270 degrees the stored sides are swapped. For example, a stored 4000x3000
            // image with degree 90 reports width 3000 and height 4000.
            if (degree == 90 || degree == 270) {
                pictureInfo.height = options.outWidth;
                pictureInfo.width = options.outHeight;
            } else {
                pictureInfo.height = options.outHeight;
                pictureInfo.width = options.outWidth;
            }
            // picType stays null when the decoder reported no MIME type.
            if (options.outMimeType != null) {
                if (options.outMimeType.toLowerCase().endsWith("image/gif")) {
                    pictureInfo.picType = MsgPictureEntity.PicType.GIF;
                } else {
                    pictureInfo.picType = MsgPictureEntity.PicType.NORMAL;
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return pictureInfo;
    }

    /**
     * Returns the longer side divided by maxLenght, rounded to nearest, or 1 when that side is
     * below maxLenght. For example, 4000x3000 with maxLenght 1280 gives 4000/1280 = 3.125, which
     * rounds to 3, so the result can still exceed maxLenght.
     */
    private static int computeSampleSize(PictureInfo pictureInfo, int maxLenght) {
        int yRatio;
        int width = pictureInfo.width;
        int height = pictureInfo.height;

        if (height >= width) {
            if (height < maxLenght) {
                return 1;
            }

            yRatio = (int) Math.round(((double) height / maxLenght));
            return yRatio;
        } else {
            if (width < maxLenght) {
                return 1;
            }

            yRatio = (int) Math.round(((double) width / maxLenght));
            return yRatio;
        }
    }

    public static Bitmap loadBitmap(String path, int maxLenght,boolean compayWX) {
        if (CollectionUtils.isEmpty(path)) {
            return null;
        }
        PictureInfo pictureInfo = readPictureInfo(path,compayWX);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Full decode this time, shrunk by the sample size.
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSampleSize(pictureInfo, maxLenght);
        Bitmap bitmap=null;
        try {
            if (compayWX){
                Uri uri = FileUtils.getContentUri(IMSApplication.getInstance(),path);
                if (uri!=null){
                    try (InputStream stream = IMSApplication.getInstance().getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(stream, null, options);
                    }
                }
            }
            if (bitmap==null){
                bitmap = BitmapFactory.decodeFile(path, options);
            }

        } catch (OutOfMemoryError e) {
            // On out-of-memory the bitmap stays null, so the method returns null.
            System.gc();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (bitmap != null) {
            // EXIF is read again from the path, since the decoded bitmap carries no orientation.
            int degree = readExifRotation(path);
            bitmap = rotateBitmap(degree, bitmap);
        }

        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees of 90, 180 or 270. Mirrored orientations,
     * a missing tag or an unreadable file all give 0.
     */
    public static int readExifRotation(String path) {
        int degree = 0;

        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    public static Bitmap rotateBitmap(int degree, Bitmap origin) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Builds a new bitmap through the rotation matrix, whose width and height swap for 90 or
        // 270. filter true smooths the resampling; origin must be non-null.
        Bitmap rotatedBitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);

        return rotatedBitmap;
    }
}
