/*
 * Runs the sign-in screen. onCreate takes a view-model factory and analytics tracker from the app
 * component, then inflates the form, wires click and touch listeners, styles the sign-up and
 * forgot-password texts as spans, and watches keyboard visibility. The public fields savedEmail,
 * savedPassword, screenSize and autofillPending are read or reset by restoreSavedFields, which
 * refills the inputs or shows their hints. The layout moves between two states: hiding the
 * keyboard sets the motion progress to 0 and restores the black back icon, while resetLayout moves
 * the motion to its end, shows the white icon and resumes layout that onPause suspended.
 */
package com.raltefen.kaizenlanguages.ui.signin

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.auth3.EmailFieldTouchListener
import app.auth3.PasswordFieldTouchListener
import app.auth3.PasswordToggleClickListener
import auth.SignInViewModel
import com.google.android.material.textfield.TextInputEditText
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.utils.keyboard.KeyboardVisibilityEvent
import common.resumeLayout
import common.suspendLayout
import app.lesson.completion.LessonClickListener
import app.lesson.completion.ViewClickListener
import app.payment.SignInFormBinding
import app.di.AppComponent
import extensions.applyWindowInsets
import helpers.ContextUtils
import keyboard.KeyboardVisibilityListener
import state.ToggleState
import app.ui.lesson.ClickHandler
import app.callbacks.CallbackDispatcher as StateObserver
import exercises.tester.ClickListener
import app.lesson.text.LegalLinkSpan
import app.lesson.text.LessonTextHelper
import app.tracking.AnalyticsTracker

/**
 * Activity responsible for the sign in screen.
 */
class SignInActivity : RaltefenBaseActivity() {

  lateinit var binding: SignInFormBinding

  /**
   * Stays 0 until onCreate measures it; restoreSavedFields compares it with 360 to pick the
   * password hint.
   */
  @JvmField var screenSize: Int = 0
  @JvmField var savedPassword: String = ""
  lateinit var passwordEdt: TextInputEditText
  @JvmField var savedEmail: String = ""
  lateinit var emailEdit: TextInputEditText
  /**
   * restoreSavedFields sets this back to false after refilling the fields.
   */
  @JvmField var autofillPending: Boolean = false
  private lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * The delegate is lazy, so the factory lambda runs on first access (the observe call in
   * onCreate), after viewModelFactory is assigned; any earlier access would throw
   * UninitializedPropertyAccessException.
   */
  val viewModel by viewModels<SignInViewModel> { viewModelFactory }
  private lateinit var analytics: AnalyticsTracker

  fun getAnalytics(): AnalyticsTracker {
    return analytics
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast throws ClassCastException if the returned component is not an AppComponent; both
    // providers must be read before viewModel is touched.
    with(ContextUtils.getAppComponent(this) as AppComponent) {
      this@SignInActivity.viewModelFactory = viewModelFactoryProvider.get()
      this@SignInActivity.analytics = analyticsTrackerProvider.get()
    }
    binding = SignInFormBinding.inflate(layoutInflater)
    setContentView(binding.root)
    refreshLayout()
    binding.root.applyWindowInsets()
    screenSize = ContextUtils.getScreenSize(this)
    emailEdit = binding.signInEmailEdt
    passwordEdt = binding.signInPasswordEdt
    // Observing with the activity as lifecycle owner delivers state only while the activity is at
    // least started.
    viewModel.signInState.observe(this, StateObserver(this, 9))
    val textHelper = LessonTextHelper.helpers
    textHelper.addTextSizeWatcher(
        emailEdit, R.drawable.email_icon,
        screenSize
    )
    textHelper.addTextSizeWatcher(
        passwordEdt,
        R.drawable.padlock_icon,
        screenSize
    )
    binding.signInBackBtn.setOnClickListener(ClickListener(this, 5))
    binding.signinSignUpTv.setOnClickListener(LessonClickListener(this, 9))
    binding.signinBtn.setOnClickListener(ViewClickListener(this, 9))
    emailEdit.setOnTouchListener(EmailFieldTouchListener(this, 0))
    passwordEdt.setOnTouchListener(PasswordFieldTouchListener(this, 0))

    binding.signInForgotPassword.setOnClickListener(ClickHandler(this, 4))
    val signUp = resources.getString(R.string.signin_account_modal)
    val signUpTerm = resources.getString(R.string.landing_sign_up)
    val largeSignUpMessageSpannable = SpannableString(signUp)
    // Start of the term, taken as the tail of the message: a 30-character message ending in a
    // 7-character term gives a span from 23 to 30. If the term is longer than the message the
    // start is negative and setSpan throws.
    val termLength = signUp.length - signUpTerm.length
    val termEnd = signUp.length
    val clickSpan = LegalLinkSpan(this, null, false)
    largeSignUpMessageSpannable.setSpan(
      clickSpan, termLength, termEnd,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Set color of text on span
    val color = ContextCompat.getColor(this, R.color.white)
    // This color span covers the whole message, so it overlaps the link span on the term.
    largeSignUpMessageSpannable.setSpan(
      ForegroundColorSpan(color),
      0,
        signUp.length,
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // LinkMovementMethod is what lets clickable spans in the text receive taps; without it the
    // spans would only be styled.
    binding.signinSignUpTv
      .movementMethod = LinkMovementMethod.getInstance()
    binding.signinSignUpTv
      .text = largeSignUpMessageSpannable
    val forgotPassword = resources.getString(R.string.signin_forgot_password)
    val fSpannable = SpannableString(forgotPassword)
    // This link span covers the whole forgot-password text, not just a tail.
    val forgot = LegalLinkSpan(this, null, false)
    fSpannable.setSpan(
      forgot, 0, forgotPassword.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Set color of text on span
    val fColor = ContextCompat.getColor(this, R.color.white)
    fSpannable.setSpan(
      ForegroundColorSpan(fColor), 0, forgotPassword.length,
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    binding.signInForgotPassword
      .movementMethod = LinkMovementMethod.getInstance()
    binding.signInForgotPassword
      .text = fSpannable
    // The same view as passwordEdt; the toggle listener shares passwordVisible with it across
    // clicks.
    val passwordEdit = binding.signInPasswordEdt
    // Whether the password is currently shown, shared with the toggle listener
    val passwordVisible = ToggleState()
    binding.signInPassIcon
      .setOnClickListener(PasswordToggleClickListener(passwordEdit, passwordVisible, this))
    KeyboardVisibilityEvent.observeKeyboardVisibility(
        this,
        this,
        KeyboardVisibilityListener {
        // The listener gets true when the keyboard appears and false when it hides; only hiding is
        // handled here.
        if (!it) {
          // Reset the animation once the keyboard is hidden
          binding.signinMotionLayout
            .progress = 0.0F
          binding.signInBackBtn
            .setImageDrawable(
              ContextCompat.getDrawable(
                this,
                R.drawable.back_icon_black
              )
            )
          refreshLayout()
        }
      }
    )
  }

  /**
   * Layout stays suspended until resetLayout calls resumeLayout.
   */
  override fun onPause() {
    super.onPause()
    binding.root
      .suspendLayout()
  }

  /**
   * Puts the saved email and password back into their fields, or shows the
   * hints with their icons when nothing was saved.
   */
  fun restoreSavedFields() {
    val textHelper = LessonTextHelper.helpers
    val emailHint = getString(R.string.signin_email_hint)
    if (savedEmail.isNotEmpty()) {
      // Clearing then appending leaves the cursor after the restored text instead of at the start.
      emailEdit.setText("")
      emailEdit.append(savedEmail)
      // Clear the hint while text is shown
      emailEdit.setHint("")
    } else {
      // Show the hint with its icon
      textHelper.setHintWithIcon(
        emailEdit,
        R.drawable.email_icon,
        emailHint
      )
    }
    // A screenSize of 320 picks the short hint; 360 or more picks the full one.
    val hintPassword = if (screenSize >= 360) {
      getString(R.string.signin_password_hint)
    } else {
      getString(R.string.signin_password_hint_short)
    }
    if (savedPassword.isNotEmpty()) {
      passwordEdt.setText("")
      passwordEdt.append(savedPassword)
      // Clear the hint while text is shown
      passwordEdt.setHint("")
    } else {
      // Show the hint with its icon
      textHelper.setHintWithIcon(
        passwordEdt,
        R.drawable.padlock_icon,
        hintPassword
      )
    }
    autofillPending = false
  }

  /**
   * Resets the animation and the back icon.
   */
  fun resetLayout() {
    // The opposite end from the progress of 0 set when the keyboard hides, paired with the white
    // back icon.
    binding.signinMotionLayout.transitionToEnd()
    binding.signInBackBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_icon_white_no_stroke))
    binding.root.resumeLayout()
    notifyLayoutChanged()
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
