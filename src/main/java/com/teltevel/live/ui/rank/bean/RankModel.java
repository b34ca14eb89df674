package com.teltevel.live.ui.rank.bean;

import java.io.Serializable;

public class RankModel implements Serializable {
}
