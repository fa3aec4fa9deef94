/*
 * Runs the sign-up screen. onCreate pulls the view-model factory and analytics tracker from the
 * app component, binds the layout, sets up the three input fields with icons, wires the click and
 * touch listeners, and builds the sign-in prompt, whose trailing words become a link. The screen
 * has two visual states that share the motion layout, back icon and status bar.
 * resetToInitialState puts the layout at progress 0 with a black back icon and a light status bar.
 * setLightBackIcons runs the transition to its end, shows a white back icon, opens the keyboard
 * and darkens the status bar; the screen returns to the initial state whenever the keyboard hides
 * and on every pause.
 */
package com.raltefen.kaizenlanguages.ui.signup

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.utils.keyboard.KeyboardVisibilityEvent
import app.callbacks.CallbackDispatcher
import exercises.tester.ClickListener
import app.lesson.completion.ViewClickListener
import app.lesson.completion.LessonClickListener
import app.onboarding.ClickHandler
import app.auth3.EmailFieldTouchListener
import app.auth3.PasswordFieldTouchListener
import app.signup.SignUpTouchListener
import app.signup.SignUpViewModel
import databinding.SignUpBinding
import app.di.AppComponent
import app.lesson.text.LessonTextHelper
import app.lesson.text.LegalLinkSpan
import text.InputFieldUtils
import app.tracking.AnalyticsTracker
import util.AppUtils
import ads.ViewUtils
import extensions.ViewExtensions
import keyboard.KeyboardVisibilityEventListener

class SignUpActivity : RaltefenBaseActivity() {

    lateinit var binding: SignUpBinding
    /**
     * Stays 0 until onCreate fills it from AppUtils.getScreenSize; it sizes the input field setup
     * and picks the password hint.
     */
    @JvmField var screenSize = 0
    lateinit var emailEdit: TextInputEditText
    lateinit var passwordEdit: TextInputEditText
    lateinit var nameEdit: TextInputEditText
    lateinit var handler: Handler
    /**
     * Set back to false as the last step of restoreSavedInputs.
     */
    @JvmField var needsFieldRestore = false
    var isSubmitting = false
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Resolved lazily on first access, so viewModelFactory must be assigned first; onCreate
     * assigns it before it observes status.
     */
    val viewModel: SignUpViewModel by viewModels { viewModelFactory }
    lateinit var analytics: AnalyticsTracker
    /**
     * Reads analytics, so it throws UninitializedPropertyAccessException if read before onCreate
     * assigns it.
     */
    val tracker: AnalyticsTracker get() = analytics

    /** Whether the password shows as plain text; the eye icon flips it. */
    @JvmField var passwordVisible = false

    /**
     * restoreSavedInputs copies these into the fields; an empty value there means the field shows
     * its hint with icon instead.
     */
    @JvmField var savedEmail = ""
    @JvmField var savedPassword = ""
    @JvmField var savedName = ""

    @JvmField var backPressEnabled = true

    /**
     * Forwards to the dispatcher only while backPressEnabled is true; otherwise the back press
     * does nothing.
     */
    override fun onBackPressed() {
        if (backPressEnabled) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These dependencies must be in place before viewModel is first read at the status
        // observer below.
        val appComponent = AppUtils.getAppComponent(this) as AppComponent
        viewModelFactory = appComponent.viewModelFactory.get()
        analytics = appComponent.analyticsTrackerProvider.get()

        // XML-ONLY INFLATE – no ViewBinding.inflate()
        val root = layoutInflater.inflate(R.layout.activity_sign_up, null, false)
        binding = SignUpBinding.bind(root)
        setContentView(binding.root)

        setLightStatusBar()

        ViewExtensions.prepareRootView(binding.root)

        screenSize = AppUtils.getScreenSize(this)

        val looper: Looper = Looper.getMainLooper()
        // Bound to the main looper, so work posted to it runs on the UI thread.
        handler = Handler(looper)

        viewModel.status.observe(this, CallbackDispatcher(this, 10))

        emailEdit = binding.emailEditText
        passwordEdit = binding.passwordEditText
        nameEdit = binding.nameEditText

        InputFieldUtils.setupInputField(emailEdit, R.drawable.email_icon, screenSize)
        InputFieldUtils.setupInputField(passwordEdit, R.drawable.padlock_icon, screenSize)
        InputFieldUtils.setupInputField(nameEdit, R.drawable.person_icon, screenSize)

        binding.back.setOnClickListener(ClickListener(this, 6))
        binding.signInPromptTextView.setOnClickListener(LessonClickListener(this, 10))
        binding.signUpActionText.setOnClickListener(ViewClickListener(this, 10))

        emailEdit.setOnTouchListener(EmailFieldTouchListener(this, 1))
        passwordEdit.setOnTouchListener(PasswordFieldTouchListener(this, 1))
        nameEdit.setOnTouchListener(SignUpTouchListener(this))

        val promptText = resources.getString(R.string.signup_sign_in_prompt)
        val promptSpannable = SpannableString(promptText)
        val signInText = resources.getString(R.string.signup_sign_in)
        // The sign-in words at the end of the prompt become the link
        val startIndex = promptText.length - signInText.length
        val length = promptText.length
        val termsLinkSpan = LegalLinkSpan(this, null, false)
        promptSpannable.setSpan(termsLinkSpan, startIndex, length, 33)

        val promptLength = promptText.length
        val color = ContextCompat.getColor(this, R.color.white)
        // The white colour covers the whole prompt, from 0 to its length, including the linked
        // words.
        promptSpannable.setSpan(ForegroundColorSpan(color), 0, promptLength, 17)

        // The movement method lets the TextView pass taps on to clickable spans in its text.
        binding.signInPromptTextView.setMovementMethod(LinkMovementMethod.getInstance())
        binding.signInPromptTextView.setText(promptSpannable)

        val editText = binding.passwordEditText
        binding.hidePasswordIcon.setOnClickListener(ClickHandler(editText, this, 1))

        // Each time the keyboard hides, the screen returns to its initial state; the keyboard
        // showing changes nothing here.
        KeyboardVisibilityEvent.observeKeyboardVisibility(
            this,
            this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(visible: Boolean) {
                    if (!visible) {
                        resetToInitialState()
                    }
                }
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard and resetting together leave the screen in its initial state
        // whenever the activity pauses.
        ViewUtils.hideKeyboard(binding.root)
        resetToInitialState()
    }

    /**
     * It can run twice in a row, from onPause and from the keyboard listener; each call sets the
     * same fixed values.
     */
    fun resetToInitialState() {
        // Move the motion layout back to its start state
        binding.loading.progress = 0.0f
        val backIcon: ImageView = binding.back
        backIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_icon_black))
        setLightStatusBar()
    }

    /**
     * For each field, a non-empty saved value replaces the text by clearing it and then appending,
     * and the hint is blanked. An empty saved value leaves the text as it is and sets the hint
     * with its icon.
     */
    fun restoreSavedInputs() {
        val emailHint = getString(R.string.signup_email_hint)
        if (savedEmail.isNotEmpty()) {
            emailEdit.setText("")
            emailEdit.append(savedEmail)
            emailEdit.setHint("")
        } else {
            InputFieldUtils.setHintWithIcon(emailEdit, R.drawable.email_icon, emailHint)
        }

        // A screen size of 360 or more gets the full hint; below that, for example 320, the short
        // one.
        val passwordHint = getString(if (screenSize >= 360) R.string.signin_password_hint else R.string.signin_password_hint_short)
        if (savedPassword.isNotEmpty()) {
            passwordEdit.setText("")
            passwordEdit.append(savedPassword)
            passwordEdit.setHint("")
        } else {
            InputFieldUtils.setHintWithIcon(passwordEdit, R.drawable.padlock_icon, passwordHint)
        }

        val nameHint = getString(R.string.signup_full_name_hint)
        if (savedName.isNotEmpty()) {
            nameEdit.setText("")
            nameEdit.append(savedName)
            nameEdit.setHint("")
        } else {
            InputFieldUtils.setHintWithIcon(nameEdit, R.drawable.person_icon, nameHint)
        }

        // Cleared only after all three fields have been handled.
        needsFieldRestore = false
    }

    fun setLightBackIcons() {
        // Move the motion layout to its end state
        binding.loading.transitionToEnd()
        val backIcon: ImageView = binding.back
        backIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_icon_white_no_stroke))
        // Opens the keyboard as part of the end state; when the keyboard later hides, the listener
        // calls resetToInitialState, which reverses all of this.
        ViewUtils.showKeyboard(binding.root)
        setDarkStatusBar()
    }

    /** Signed up: the home screen, as the only screen of a new task. */
    fun navigateToHome() = launchApp()

    companion object {
        const val INITIAL_STATE = 0
    }
}
