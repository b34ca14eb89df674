package com.teltevel.live.ui.anchor.bean;

import java.io.Serializable;

public class AnchorSquareItem2 implements Serializable {
}
