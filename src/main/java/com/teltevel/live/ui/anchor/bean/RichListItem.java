package com.teltevel.live.ui.anchor.bean;

import java.io.Serializable;

public class RichListItem implements Serializable {
}
