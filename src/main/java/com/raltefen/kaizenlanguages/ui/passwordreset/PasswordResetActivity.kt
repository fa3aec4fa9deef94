/*
 * Shows a password-reset screen with an e-mail field, a back button, a send button and a banner,
 * wired during onCreate to listener and observer objects that each receive this activity. onCreate
 * first pulls the view-model factory and analytics tracker from the app component, then inflates
 * the layout, observes the view model's error stream, and sets up the e-mail field and keyboard
 * tracking. Whenever the keyboard closes or the activity pauses, resetView returns the motion
 * layout to its start state and restores the black back icon.
 */
package com.raltefen.kaizenlanguages.ui.passwordreset

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.chat2.ClickListener
import app.ui.lesson.ClickHandler
import com.google.android.material.textfield.TextInputEditText
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.utils.keyboard.KeyboardVisibilityEvent
import ads.PasswordResetBinding
import common.hideKeyboard
import app.di.AppComponent
import app.lesson.text.LessonTextHelper
import keyboard.KeyboardVisibilityEventListener
import o7.l_2 as DispatchCallback
import passwordflow.PasswordResetViewModel
import app.auth6.TouchListener
import support.appComponent
import support.resolveTopInset
import app.tracking.AnalyticsTracker
import views.prepareRootView

class PasswordResetActivity : RaltefenBaseActivity() {


    /**
     * Created lazily from viewModelFactory on first read, which in onCreate is the error observer.
     */
    val viewModel: PasswordResetViewModel by viewModels { viewModelFactory }
    /**
     * Holds DEFAULT_ARG (0) until onCreate stores the result of resolveTopInset.
     */
    @JvmField var topInset: Int = DEFAULT_ARG
    /**
     * Assigned only at the end of onCreate; reading this lateinit earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handler: Handler
    lateinit var emailEdit: TextInputEditText


    lateinit var binding: PasswordResetBinding


    /**
     * This class never changes email or submitting; they keep their initial empty and false values
     * here.
     */
    @JvmField var email: String = ""
    lateinit var bannerView: TextView

    @JvmField var submitting: Boolean = false

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analytics: AnalyticsTracker


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dependencies =
            appComponent(this) as AppComponent

        dependencies.apply {
            // Must be assigned before viewModel is first read, because the lazy delegate asks the
            // factory for the instance at that moment.
            this@PasswordResetActivity.viewModelFactory = dependencies.viewModelFactory.get()
            this@PasswordResetActivity.analytics = dependencies.analyticsTrackerProvider.get()
        }


        binding = PasswordResetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resetMotionLayout()

        binding.root.prepareRootView()
        topInset = resolveTopInset(this)

        // Observer is bound to this activity's lifecycle, so it only receives updates while the
        // activity is at least started.
        viewModel.error.observe(this, DispatchCallback(this, 13))

        emailEdit = binding.passwordEmailEdt
        bannerView = binding.passwordBanner

        binding.passwordBackBtn.setOnClickListener(ClickHandler(this, 3))


        binding.passwordSendBtn.setOnClickListener(ClickListener(this, 4))


        val endDrawableResId: Int = R.drawable.email_icon


        val endDrawableSizePx: Int = resolveTopInset(this)
        // The watcher gets the e-mail icon resource and a pixel size taken from resolveTopInset.
        LessonTextHelper.helpers.addTextSizeWatcher(emailEdit, endDrawableResId, endDrawableSizePx)
        emailEdit.setOnTouchListener(
            TouchListener(this, 0)
        )


        // Restore the layout once the keyboard has been hidden
        KeyboardVisibilityEvent.observeKeyboardVisibility(
            this,
            this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (!isOpen) {
                        // Only a closing keyboard triggers the reset; opening it leaves the layout
                        // as it is.
                        resetView()
                    }
                }
            })


        handler = Handler(Looper.getMainLooper())


    }


    override fun onPause() {
        super.onPause()
        // Hides the keyboard first so the screen is not left in its keyboard layout when resetView
        // runs.
        binding.root.hideKeyboard()
        resetView()
    }

    fun resetView() {
        // Progress 0 puts the motion layout back at its start state.
        binding.motionLayout.progress = 0F
        binding.passwordBackBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_icon_black))
        resetMotionLayout()


    }

    /** The e-mail field was tapped: the screen is laid out again for the keyboard. */
    fun onEmailFieldTouched() = notifyLayoutChanged()

    companion object {

        const val DEFAULT_ARG = 0
    }

}
