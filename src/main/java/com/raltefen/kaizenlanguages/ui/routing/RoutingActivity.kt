/*
 * Decides where the app goes on launch. onCreate injects the view-model factory, inflates the
 * layout and installs a window-insets listener. If the activity is a launcher start that is not
 * the task root, it finishes at once. Otherwise it hides the keyboard, calls the view model's
 * getRouteLiveData and observes the routing state.
 */
package com.raltefen.kaizenlanguages.ui.routing

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import common.RoutingBinding
import common.hideKeyboard
import app.di.AppComponent
import app.ui.widgets.WindowInsetsListener
import app.di2.AuthProvider
import app.callbacks2.CallbackDispatcher
import routing.RoutingViewModel
import support.appComponent

class RoutingActivity : RaltefenBaseActivity() {
    /**
     * Lazily created from viewModelFactory, so it must not be read before that field is set in
     * onCreate.
     */
    private val viewModel: RoutingViewModel by viewModels { viewModelFactory }
    private lateinit var binding: RoutingBinding

    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dependencies =
            appComponent(this) as AppComponent

        dependencies.apply {
            this@RoutingActivity.viewModelFactory = dependencies.viewModelFactory.get()
            AuthProvider.provideFirebaseAuth(appModule)
        }


        binding = RoutingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resetMotionLayout()
        binding.root.apply {
            // Window insets applied to the root view are passed to the shared WindowInsetsListener
            // object.
            setOnApplyWindowInsetsListener(WindowInsetsListener)
        }

        // A second launcher start on top of an existing task just closes itself
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action.equals(Intent.ACTION_MAIN)
        ) {
            // Nothing else is set up in this branch, so no routing observer is ever registered.
            finish()

        } else {
            binding.root.hideKeyboard()

            viewModel.getRouteLiveData()

            // The observer is tied to this activity's lifecycle and is removed automatically when
            // the activity is destroyed.
            viewModel.routingStateLive.observe(this, CallbackDispatcher(this, 9))
        }

    }

    companion object {
        private const val DEFAULT_ARG = 0
    }

}
