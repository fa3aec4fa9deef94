// Stand-in for Google's Flexbox library (not served here): where a row's children start.
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
