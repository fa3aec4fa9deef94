/*
 * Shows the activity_dev layout and gives its back button and exercise-tester button click
 * handlers that are created with this activity, so each handler can act on the screen that holds
 * it.
 */
package com.raltefen.kaizenlanguages.ui.dev

import android.os.Bundle
import android.view.View
import app.chat2.ClickListener
import app.listeners.OnboardingClickListener
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity

/**
 * The internal tools screen: it opens the exercise tester in its container.
 */
class DevActivity : RaltefenBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dev)
        findViewById<View>(R.id.dev_back_btn).setOnClickListener(ClickListener(this, 1))
        findViewById<View>(R.id.dev_exercises_tester).setOnClickListener(OnboardingClickListener(this, 1))
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
