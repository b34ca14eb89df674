// Stand-in for me.jessyan.autosize.internal.CustomAdapt: a page that names its own design size
// for AndroidAutoSize (no density is changed here).
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
