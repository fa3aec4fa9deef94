/*
 * The view model's repository supplies the attribution list synchronously. The list is set on a
 * LicensesAdapter whose taps go to a LicenseClickHandler holding this activity, and it is shown in
 * a vertical RecyclerView.
 */
package com.raltefen.kaizenlanguages.ui.settings.licenses

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.ViewModelFactory
import app.licenses.LicenseClickHandler
import app.licenses.LicensesAdapter
import app.licenses.LicensesViewModel
import app.listeners.PlacementNextClickListener
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import utils.AppUtils

/**
 * The list of the content the app uses under licence; a tap opens its text or its page.
 */
class LicensesActivity : RaltefenBaseActivity() {

    lateinit var factory: ViewModelFactory
    val viewModel: LicensesViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory must be set before viewModel is first read at the getAttributions call.
        factory = (AppUtils.getAppComponent(this) as AppComponent).viewModelFactory.get()
        setContentView(R.layout.activity_licenses)
        findViewById<View>(R.id.licenses_back_btn).setOnClickListener(PlacementNextClickListener(this, 8))
        val adapter = LicensesAdapter(LicenseClickHandler(this))
        // Items are set before the adapter is attached, so the first layout already has them.
        adapter.items = viewModel.repository.getAttributions()
        findViewById<RecyclerView>(R.id.licenses_rv).apply {
            layoutManager = LinearLayoutManager(this@LicensesActivity)
            this.adapter = adapter
        }
    }
}
