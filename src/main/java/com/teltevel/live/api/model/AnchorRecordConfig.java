package com.teltevel.live.api.model;

import java.io.Serializable;

public class AnchorRecordConfig implements Serializable {
}
