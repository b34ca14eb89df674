/*
 * Plain holder for an image's size and type; fields default to 0 and null.
 */
package com.cloud.im.picture;

import com.cloud.im.model.newmsg.MsgPictureEntity;

/**
 * 图片宽高及类型信息
 */
public class PictureInfo {
    public int width;
    public int height;
    public MsgPictureEntity.PicType picType;
}
