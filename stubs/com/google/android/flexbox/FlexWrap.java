// Stand-in for Google's Flexbox library (not served here): whether a row of children wraps.
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
