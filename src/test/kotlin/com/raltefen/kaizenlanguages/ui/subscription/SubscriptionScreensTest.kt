/*
 * Drives the paid screens as a learner reaches them, from the profile tab or an ad-free intent.
 * Products are first added to the PlayStore object, so the paywall has prices to show. The tap
 * helper settles the app and returns the started intent. The start helper checks that intent's
 * class and builds the screen. The purchase test runs a refused buy and then an approved one, and
 * counts the backend's "play_store/verify" posts before and after. This proves that only the
 * approved purchase is verified.
 */
package com.raltefen.kaizenlanguages.ui.subscription

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.android.billingclient.api.PlayStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raltefen.kaizenlanguages.AppRunner
import com.raltefen.kaizenlanguages.AppStart
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.ad.controller.GoAdFreeActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity
import com.raltefen.kaizenlanguages.ui.subscription.subpreview.SubscribePreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.profile.ProfileFragment

/** The paywall, the subscribe preview and go ad-free, reached as a learner reaches them, and a purchase. */
@RunWith(AppRunner::class)
class SubscriptionScreensTest {
    /**
     * Adds a subscription product as store JSON. micros is the price times 1,000,000, so $9.99 is
     * 9_990_000.
     */
    private fun sell(sku: String, period: String, price: String, micros: Long) = PlayStore.addProduct(
        """{"productId":"$sku","type":"subs","price":"$price","price_amount_micros":$micros,
           "price_currency_code":"USD","subscriptionPeriod":"$period"}""")

    /**
     * Selecting the bottom-navigation item switches tabs. After settling, the profile fragment
     * must be the one in the nav host, or the cast fails.
     */
    private fun profileTab(main: MainActivity): View {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.icon_profile_bottom_nav_bar
        AppStart.settle()
        return (main.supportFragmentManager.findFragmentById(R.id.main_nav_host) as ProfileFragment).requireView()
    }

    private fun profileTab(email: String): Pair<MainActivity, View> {
        AppStart.signInReturningLearner(email)
        val main = AppStart.launch() as MainActivity
        return main to profileTab(main)
    }

    private fun Activity.tap(view: View): Intent? {
        view.performClick()
        AppStart.settle()
        return shadowOf(this).nextStartedActivity
    }

    private inline fun <reified T : Activity> start(intent: Intent?): T {
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { AppStart.settle() }
    }

    /** Shown, and within the screen. */
    private fun inView(view: View) = Rect().let { view.isShown && view.getGlobalVisibleRect(it) && it.bottom <= view.rootView.height }

    @Test
    fun `the paywall lists the store's plans, a cancelled purchase changes nothing and an approved one is verified and makes the plan premium`() {
        sell("all_languages_1_month", "P1M", "$9.99", 9_990_000)
        sell("all_languages_12_month", "P1Y", "$59.99", 59_990_000)
        val (main, profile) = profileTab("buyer@example.com")
        val paywall = start<PaymentActivity>(main.tap(profile.findViewById(R.id.profile_upgrade_current_plan_holder)))
        // binding.three holds the plan layout. The next line checks that the other two layouts are
        // hidden.
        val plans = paywall.binding.three
        assertFalse(paywall.binding.one.root.isShown || paywall.binding.two.root.isShown)
        // The monthly figure is the yearly price divided by twelve: 59.99 / 12 ≈ 4.999, shown as
        // $5.00.
        assertEquals("$59.99* in total, $5.00 per month", plans.paymentPrice12Months.text.toString())
        // The saving compares the yearly price with twelve monthly payments: 12 × 9.99 = 119.88,
        // and 1 − 59.99 / 119.88 ≈ 0.4996, shown as 50%.
        assertEquals("50%", plans.paymentSavingTotal.text.toString())
        assertEquals("$9.99 per month", plans.paymentPrice1Month.text.toString())
        assertTrue(inView(plans.paymentBlock1) && inView(plans.paymentBlock2) && inView(plans.paymentSubscribeBtn))

        // Block 1 is the yearly plan, as the verified subscription_id below confirms.
        plans.paymentBlock1.performClick()
        val verified = Backend.start().posted("play_store/verify").size
        // Without an approval set up, the purchase starts no activity and shows the error dialog
        // instead.
        assertEquals(null, paywall.tap(plans.paymentSubscribeBtn))
        val failure = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(paywall.getString(R.string.purchase_error_body), failure.findViewById<TextView>(android.R.id.message)!!.text.toString())
        failure.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The refused purchase must not have posted anything to verify.
        assertEquals(verified, Backend.start().posted("play_store/verify").size)

        PlayStore.approveNextPurchase()
        val next = paywall.tap(plans.paymentSubscribeBtn)
        // drop(verified) skips the earlier posts, and single() requires exactly one new verify
        // post.
        val body = Backend.start().posted("play_store/verify").drop(verified).single().asJsonObject
        assertEquals("all_languages_12_month", body["subscription_id"].asString)
        // The approved purchase must start the main screen. Its profile tab is opened again to
        // read the new plan.
        val paid = profileTab(start<MainActivity>(next))
        assertEquals(main.getString(R.string.profile_plan_premium), paid.findViewById<TextView>(R.id.profile_current_plan).text.toString())
        assertFalse(paid.findViewById<View>(R.id.profile_subscribe_button).isShown)
    }

    @Test
    fun `the subscribe preview lists what premium brings above its subscribe button, which opens the paywall`() {
        val (main, profile) = profileTab("preview@example.com")
        val preview = start<SubscribePreviewActivity>(main.tap(profile.findViewById(R.id.profile_subscribe_button)))
        val list = preview.findViewById<RecyclerView>(R.id.upsell_rv)
        val subscribe = preview.findViewById<TextView>(R.id.upsell_subscribe_btn_title)
        // The list must have items, and both the list and the button must fit on screen.
        assertTrue(list.adapter!!.itemCount > 0 && inView(list) && inView(subscribe))
        assertEquals(PaymentActivity::class.java.name, preview.tap(subscribe)!!.component!!.className)
    }

    @Test
    fun `go ad-free shows the variant its presenter wires, whose icon opens the paywall and whose label closes it`() {
        AppStart.signInReturningLearner("adfree@example.com")
        // The intent is built directly from the profile section, with no known subscription
        // status.
        val intent = GoAdFreeActivity.createIntent(RuntimeEnvironment.getApplication(), "ProfileFragment", section = "profile", subscriptionStatus = null)
        val adFree = start<GoAdFreeActivity>(intent)
        // Layout one is hidden and layout two is shown, so the assertions below target
        // binding.two.
        assertFalse(adFree.binding.one.root.isShown)
        assertTrue(inView(adFree.binding.two.labelView) && inView(adFree.binding.two.iconView))
        assertEquals(PaymentActivity::class.java.name, adFree.tap(adFree.binding.two.iconView)!!.component!!.className)

        // A second instance is built from the same intent, because the first has already moved on
        // to the paywall.
        val closing = start<GoAdFreeActivity>(intent)
        closing.tap(closing.binding.two.labelView)
        assertTrue(closing.isFinishing)
    }
}
