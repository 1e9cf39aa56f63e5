// Stand-in for AndroidAutoSize's CustomAdapt: an activity giving its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: scale to the screen width; false: to the screen height. */
    boolean isBaseOnWidth();

    /** The design size in dp along that side. */
    float getSizeInDp();
}
