package com.raltefen.kaizenlanguages.utils.writing

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds the view of the current kana writing step; the screen puts one step view in at a time. */
class WritingViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
