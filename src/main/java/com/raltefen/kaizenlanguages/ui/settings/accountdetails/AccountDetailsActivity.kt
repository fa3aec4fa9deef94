/*
 * onCreate gets the factory and analytics from the app component, builds an ExerciseInputBinding
 * over the layout's views and wires the back, edit and save buttons to handlers given this
 * activity. It observes the view model's userProgress and result LiveData. It loads the stored
 * progress on the view model's io scheduler into UserProgressSuccessHandler, adding the
 * subscription to the view model's disposable so onDestroy can clear it. The screen view is logged
 * last.
 */
package com.raltefen.kaizenlanguages.ui.settings.accountdetails

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import androidx.activity.viewModels
import app.accountdetails.AccountDetailsSaveAction
import app.accountdetails.AccountDetailsViewModel
import app.accountdetails.LogProgressErrorAction
import app.accountdetails.UserProgressSuccessHandler
import app.callbacks.CallbackDispatcher as ResultObserver
import app.callbacks2.CallbackDispatcher as UserProgressObserver
import app.di.AppComponent
import app.di.ViewModelFactory
import app.listeners.ClickDispatcher
import app.listeners.NavigationClickListener
import app.model.Screen
import app.payment.ExerciseInputBinding
import app.tracking.AnalyticsTracker
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import progress.UserProgress
import utils.AppUtils
import views.setThrottledClickListener

/**
 * Lets the user rename themselves and set a new password. The name field opens for editing from
 * its pencil; saving hands the fields to AccountDetailsSaveAction.
 */
class AccountDetailsActivity : RaltefenBaseActivity() {

    lateinit var factory: ViewModelFactory
    /**
     * Built lazily by the factory assigned in onCreate, which must happen before the first use at
     * the observe calls.
     */
    private val model: AccountDetailsViewModel by viewModels { factory }
    lateinit var binding: ExerciseInputBinding
    lateinit var analytics: AnalyticsTracker

    /** The stored progress; its display name is the current name. */
    var userProgress: UserProgress? = null

    /**
     * Exposes the private model to code that holds this activity.
     */
    fun viewModel(): AccountDetailsViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppUtils.getAppComponent(this) as AppComponent
        factory = component.viewModelFactory.get()
        analytics = component.analyticsTrackerProvider.get()
        setContentView(R.layout.activity_account_details)
        // The views are passed by position, so their order must match ExerciseInputBinding's
        // constructor parameters.
        binding = ExerciseInputBinding(
            findViewById<ConstraintLayout>(R.id.account_details_root),
            findViewById<ImageView>(R.id.account_details_back_btn),
            findViewById<ImageView>(R.id.account_details_edit_btn),
            findViewById<AppCompatTextView>(R.id.account_details_title),
            findViewById<View>(R.id.account_details_name_holder),
            findViewById<View>(R.id.account_details_password_holder),
            findViewById<AppCompatTextView>(R.id.account_details_name_label),
            findViewById<AppCompatEditText>(R.id.account_details_name),
            findViewById<AppCompatEditText>(R.id.account_details_password),
            findViewById<ImageView>(R.id.account_details_picture),
            findViewById<MaterialButton>(R.id.account_details_save),
            findViewById<TextView>(R.id.account_details_email),
            findViewById<TextView>(R.id.account_details_password_label)
        )
        findViewById<View>(R.id.account_details_back_btn).setOnClickListener(NavigationClickListener(this, 4))
        findViewById<View>(R.id.account_details_edit_btn).setOnClickListener(ClickDispatcher(this, 10))
        // Save uses the throttled listener helper rather than setOnClickListener, unlike the back
        // and edit buttons.
        findViewById<View>(R.id.account_details_save).setThrottledClickListener(AccountDetailsSaveAction(this))

        model.userProgress.observe(this, UserProgressObserver(this, 8))
        model.result.observe(this, ResultObserver(this, 8))
        // Nothing switches to the main thread, so the success handler runs on whichever thread the
        // load emits on. An error goes to LogProgressErrorAction instead.
        model.userProgressRepository.getUserProgress()
            .subscribeOn(model.ioScheduler)
            .subscribeBy(onError = LogProgressErrorAction, onSuccess = UserProgressSuccessHandler(model))
            .addTo(model.disposable)
        analytics.logScreenView(Screen.AccountDetails, Screen.Settings)
    }

    override fun onDestroy() {
        // clear() cancels the load but leaves the container usable, so the view model, which can
        // outlive this activity, can take the next activity's subscription. dispose() would
        // instantly cancel any later addition.
        model.disposable.clear()
        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
