/*
 * Exposes ImageTransform unchanged under this package; it adds no members.
 */
package com.teltevel.live.ui.livecompat;

import com.teltevel.live.utils.glide.ImageTransform;

public class CompatHelper extends ImageTransform {
}
