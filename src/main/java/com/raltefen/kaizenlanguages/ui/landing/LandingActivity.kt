/*
 * Runs the landing screen: a three-page carousel that steps forward on a timer, Google and Apple
 * sign-in buttons, a Facebook button that only queues a message, sign-up and sign-in entry points,
 * and a terms and privacy line with tappable spans. onCreate takes the view-model factory,
 * analytics and preferences from the app component, builds the views and wires the listeners.
 * LandingViewModel does the sign-in work and reports back through its result and send LiveData.
 * Google sign-in leaves through startActivityForResult and comes back in onActivityResult, which
 * hands the ID token to the view model. onResume and onPause schedule and cancel the carousel step
 * on a main-looper handler.
 */
package com.raltefen.kaizenlanguages.ui.landing

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.tracking.AnalyticsTracker
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.databinding.ActivityLandingBinding
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity
import common.AppUtils
import app.di.AppComponent
import app.callbacks.CallbackDispatcher
import app.ui.clicks.ClickListener
import analytics.AnalyticsEvent
import extensions.applyWindowInsets
import app.landing.signin.LandingPagerAdapter
import app.landing.signin.LandingViewModel
import logging.AppLogger
import app.di2.AuthProvider
import app.lesson.text.AppPreferences
import app.lesson.text.LegalDocument
import app.lesson.text.LegalLinkSpan
import app.lesson.text.LessonTextHelper
import util.hideKeyboard

class LandingActivity : RaltefenBaseActivity() {

    lateinit var binding: ActivityLandingBinding
    /**
     * Nullable but dereferenced with !! in the Google button listener; it is assigned near the end
     * of onCreate, which returns before any click can be delivered.
     */
    @JvmField var googleSignInClient: GoogleSignInClient? = null
    lateinit var callbackManager: CallbackManager
    var appleSignInHelper: OAuthProvider.Builder? = null
    lateinit var handler: Handler
    lateinit var viewPager2: ViewPager2
    var currentPage = 0
    lateinit var slider: Runnable
    /**
     * Parallel lists: index i of titles, subtitles and icons makes page i, so all three must keep
     * the same length; titleList.size is also the page count the slider wraps on.
     */
    val titleList: MutableList<String> = ArrayList()
    val subtitleList: MutableList<String> = ArrayList()
    val iconList: MutableList<Int> = ArrayList()

    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access through viewModelFactory and kept across configuration changes by
     * the viewModels delegate.
     */
    val viewModel: LandingViewModel by viewModels { viewModelFactory }
    lateinit var analytics: AnalyticsTracker
    lateinit var sharedPrefs: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = AppUtils.getAppComponent(this) as AppComponent
        AuthProvider.provideFirebaseAuth(appComponent.appModule)
        // Must be assigned before anything reads viewModel, because the lazy delegate reads this
        // factory on first access.
        viewModelFactory = appComponent.viewModelFactoryProvider.get()
        analytics = appComponent.analyticsProvider.get()
        sharedPrefs = appComponent.getAppPreferences()

        binding = ActivityLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()

        callbackManager = CallbackManager.Factory.create()
        // Provider ID apple.com selects Firebase's Apple OAuth flow; the builder is handed to the
        // view model when the Apple button is tapped.
        appleSignInHelper =
            OAuthProvider.newBuilder("apple.com", FirebaseAuth.getInstance())
        // Main-looper handler, so the slider runnable changes the ViewPager2 on the UI thread.
        handler = Handler(Looper.getMainLooper())
        viewPager2 = binding.landingViewPager

        titleList.add(getString(R.string.landing_title_1))
        titleList.add(getString(R.string.landing_title_2))
        titleList.add(getString(R.string.landing_title_3))
        subtitleList.add(getString(R.string.landing_subtitle_1))
        subtitleList.add(getString(R.string.landing_subtitle_2))
        subtitleList.add(getString(R.string.landing_subtitle_3))
        iconList.add(R.drawable.landing_conversation_icon)
        iconList.add(R.drawable.landing_flashcards_icon)
        iconList.add(R.drawable.landing_open_book_icon)

        // The sign-in intent is started only from inside viewModel.launch, which is given the
        // tracker and the googleSignInPressed event.
        binding.landingGoogleSignIn.setOnClickListener {
            viewModel.handleGoogleSignIn(
                googleSignInClient!!,
                signInIntent = {
                    viewModel.launch(
                        analytics,AnalyticsEvent.googleSignInPressed) {
                        // Result arrives in onActivityResult with the same request code
                        startActivityForResult(it, 1278)
                    }
                }
            )
        }
        // Starts no login; it queues an INFO message with sign_in_error_message through the view
        // model.
        binding.landingFacebookSignIn.setOnClickListener {
            viewModel.queueSetter(DataResult.DataStatus.STATUS_MESSAGE, getString(R.string.sign_in_error_message), SnackType.INFO)
        }

        binding.landingAppleSignIn.setOnClickListener {
            viewModel.launch(analytics, AnalyticsEvent.appleSignInPressed) {
                viewModel.handleAppleAuth(appleSignInHelper!!, this) }
        }
        binding.landingSignInTv.setOnClickListener(ClickListener(this, 2))

        binding.landingSignUpBtn.setOnClickListener {
            // REORDER_TO_FRONT brings an existing SignUpActivity in the task forward instead of
            // stacking a second one.
            startActivity(Intent(this, SignUpActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }

        viewPager2.adapter = LandingPagerAdapter(titleList, subtitleList, iconList)
        // The configuration lambda is empty, so each tab gets no text or icon and only mirrors a
        // pager position.
        TabLayoutMediator(binding.landingTabLayout, viewPager2,TabLayoutMediator.TabConfigurationStrategy{ tab, position -> }).attach()

        // Advances one page and wraps at the end: with three titles, item 0 goes to 1 and item 2
        // goes back to 0.
        slider = Runnable {
            if (viewPager2.currentItem < titleList.size - 1) {
                viewPager2.currentItem = viewPager2.currentItem + 1
            } else {
                viewPager2.currentItem = 0
            }
        }

        viewPager2.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })

        val fullText = resources.getString(R.string.landing_terms_of_service_and_privacy)
        val spannedText = SpannableString(fullText)

        val termsText = getString(R.string.landing_terms_of_service)
        val privacyText = getString(R.string.landing_privacy_policy)

        // indexOf gives -1 for a missing phrase. For "Agree to Terms and Privacy" with "Terms",
        // the start is 9 and the end is 14.
        val termsStart = fullText.indexOf(termsText)
        val termsEnd = termsStart + termsText.length
        val privacyStart = fullText.indexOf(privacyText)
        val privacyEnd = privacyStart + privacyText.length

        val termsSpan = LegalLinkSpan(this,
            LegalDocument.Terms,true)
        val privacySpan = LegalLinkSpan(this,
            LegalDocument.Privacy,true)
        val allOfTextSpan = LegalLinkSpan(this,
            LegalDocument.Terms,false)

        // Falls back to a single link over the whole text when either phrase is not found
        if (termsStart != -1 && privacyStart != -1) {
            spannedText.setSpan(termsSpan, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannedText.setSpan(privacySpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannedText.setSpan(allOfTextSpan, 0, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Needed for clickable spans in this TextView to receive taps; without it the text renders
        // but does not respond.
        binding.termsPrivacyTv.movementMethod = LinkMovementMethod.getInstance()
        binding.termsPrivacyTv.text = spannedText

        val signInText = resources.getString(R.string.landing_sing_in)
        val spannableString = SpannableString(signInText)

        val clickableSpan = LegalLinkSpan(this, null, false)

        spannableString.setSpan(clickableSpan, 0, signInText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val textColor = ContextCompat.getColor(this, R.color.raltefen_black)
        val colorSpan = ForegroundColorSpan(textColor)
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start take the colour, unlike the
        // EXCLUSIVE_EXCLUSIVE link span over the same range.
        spannableString.setSpan(colorSpan, 0, signInText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.landingSignInTv.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }

        viewModel.result.observe(this, CallbackDispatcher(this, 5))
        // An event is acted on only when getContentIfNotHandled yields content. A localised status
        // with a null or empty user language queues set_language_error_message. A message status
        // shows its text, or an empty string if the text is null, in a long snackbar.
        viewModel.send.observe(this) {
            it.getContentIfNotHandled()?.let { event ->
                if (event.status == DataResult.DataStatus.STATUS_LOCALISED
                    && (event.userModel?.language.isNullOrEmpty())) {
                    viewModel.nullableQueueSetter(DataResult.DataStatus.STATUS_MESSAGE,
                        getString(R.string.set_language_error_message), SnackType.INFO)
                }
                if (event.status == DataResult.DataStatus.STATUS_MESSAGE)
                    Snackbar.make(binding.root, event.message.orEmpty(), Snackbar.LENGTH_LONG).show()
            }
        }

        // Requesting the ID token with default_web_client_id makes account.idToken available in
        // onActivityResult for signInWithGoogle.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)

        // The landing view event carries the device locale and the localised language read from
        // preferences.
        val mapper = mapOf(
            "locale" to AppUtils.getLocale(this),
            "localised_language" to LessonTextHelper.getLocalisedLanguage(sharedPrefs)
        )
        analytics.logEvent(AnalyticsEvent.landingPageInView,
            trackMap = mapper)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only after creation.
        viewModel.loadLessons()
        // Each resume schedules one carousel step 4000 ms later; onPause removes it if it is still
        // pending, so no queued step runs after a pause.
        handler.postDelayed(slider, 4000)
    }


    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(slider)
    }


    @Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith")
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?)
                {
        // The Facebook CallbackManager gets the result first; the request code is dispatched here
        // only when it returns false.
        if (!callbackManager.onActivityResult(requestCode, resultCode, data)) {
            // Codes other than 1278 go to the superclass.
            when (requestCode) {
                1278 -> {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    val exception = task.exception
                    // userSignedIn is logged before getResult; if getResult then throws
                    // ApiException, the catch also logs googleSignInError.
                    if (task.isSuccessful) {
                        try {
                            analytics.logEvent(AnalyticsEvent.userSignedIn,
                                trackMap = mapOf("method" to "google"))
                            val account = task.getResult(ApiException::class.java)
                            // A null account or token skips signInWithGoogle, but the success line
                            // is still logged.
                            account?.idToken?.let { viewModel.signInWithGoogle(it) }
                            AppLogger.log("Sign in with Google successful:%s", account?.id)
                        } catch (e: ApiException) {
                            analytics.logEvent(AnalyticsEvent.googleSignInError)
                            AppLogger.logError(e, "Google sign in failed %s", e.status.statusMessage)
                        }
                    } else {
                        analytics.logEvent(AnalyticsEvent.googleSignInError)
                        AppLogger.log(" Google Sign in failed %s", exception.toString())
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, which may already have begun finishing the activity.
        binding.root.hideKeyboard()
    }

    companion object {
        const val  NO_VALUE = 0
    }

}
