package com.zego.zegoliveroom.entity;

/**
 * Stand-in for the Zego video SDK (a device and renderer, not rebuilt): a value the SDK reports; no member is read.
 */
public class ZegoPlayStreamQuality {
}
