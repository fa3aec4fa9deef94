/*
 * Reads a ContentLicense from the "LICENCE_ITEM" extra and shows its title and credit, with a back
 * button handler built from this activity.
 */
package com.raltefen.kaizenlanguages.ui.settings.licenses

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.chat2.ClickListener
import app.model.ContentLicense
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity

/**
 * One licence's text, for the entries that have no page of their own.
 */
class LicencesDetailsActivity : RaltefenBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_licence_details)
        // A missing extra gives null, and both views then get null text, which TextView shows as
        // empty.
        val item = intent.getParcelableExtra<ContentLicense>("LICENCE_ITEM")
        findViewById<TextView>(R.id.licence_details_title).text = item?.title
        findViewById<TextView>(R.id.licence_details_text).text = item?.credit
        findViewById<View>(R.id.licence_details_back_btn).setOnClickListener(ClickListener(this, 6))
    }
}
