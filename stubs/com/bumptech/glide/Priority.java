// Stand-in for com.bumptech.glide.Priority: the order loads are wanted in.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
