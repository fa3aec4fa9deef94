/*
 * Tests two billing paths against an in-memory app database and the billing backend. The first
 * builds a PaymentViewModel over a BillingManager whose calls never complete, so plans can only
 * arrive through the product repository's database. It checks that the list starts empty, saves
 * two plans, and polls the main looper until the LiveData follows them. The second signs a new
 * Firebase user in and sends a restore with a token the store never issued. It then checks,
 * through the backend's record of posts, that the body reached play_store/restore and that nothing
 * with that token reached play_store/verify.
 */
package paymentviewmodel

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.Room
import api.PurchaseApi
import app.billing.BillingManager
import app.billing.BillingView
import app.exercises2.ProductMapper
import app.network.ProductRepositoryImpl
import app.productinfo.Product
import app.productinfo.ProductInfoRepository
import app.products.ProductProviderImpl
import backend.Backend
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.raltefen.kaizenlanguages.AndroidKeyStoreForTests
import com.raltefen.kaizenlanguages.BackendApis
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.data.db.AppDatabase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import purchase.PurchaseBody
import java.util.UUID

/** The paywall's plans come from product_db and follow it; a restore goes to play_store/restore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Both tests share this repository. It reads and writes plans through db's product info DAO
     * and sends purchases through the billing API built from billing_v1_base_url.
     */
    private val repository = ProductRepositoryImpl(ProductMapper(), ProductInfoRepository(db.getProductInfoDao()),
        BackendApis.create(context, R.string.billing_v1_base_url, PurchaseApi::class.java))

    /** The store is never reached here: the plans come from product_db. */
    private val noStore = object : BillingManager {
        // Completable.never() neither completes nor fails, so anything waiting on a purchase or a
        // purchase query stays pending for the whole test.
        override fun startPurchaseFlow(sku: String?, activity: Activity?) = Completable.never()
        override fun refreshProducts() {}
        override fun queryPurchases() = Completable.never()
        override fun setView(purchasesView: BillingView?) {}
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
    }

    /**
     * Only sku, months, price and trial vary; the currency, per-month text and savings label are
     * fixed. The price gets a trailing asterisk, so 9.99 becomes 9.99*.
     */
    private fun plan(sku: String, months: String, price: String, trial: Boolean) =
        Product(sku, months, "months", "USD", "$price*", "\$4.99/month", "Save 50%", trial)

    @After
    fun tearDown() {
        db.close()
        // Signs out so the user created by the restore test does not carry into the next test.
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun plansFollowWhatTheBillingManagerSaves() {
        // Schedulers.trampoline() is handed to the view model as its scheduler; trampoline runs
        // queued work on the thread that calls it.
        val viewModel = PaymentViewModel(noStore, ProductProviderImpl(repository), db, Schedulers.trampoline())
        // The subscription starts before the load. The later assertions rely on productsLiveData
        // changing after the save without a second loadProducts call.
        viewModel.observeSubscriptionChanges()
        viewModel.loadProducts()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Product>(), viewModel.productsLiveData.value)

        val plans = listOf(plan("all_languages_1_month", "1", "9.99", true), plan("all_languages_12_month", "12", "59.99", true))
        repository.saveProducts(plans).blockingAwait()
        // The update may come from another thread. The loop polls every 20 ms for up to 5 seconds
        // and idles the main looper each time so posted values get delivered. If the deadline
        // passes, the assertion below fails on the still empty list.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.productsLiveData.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Compared as sets, so the order in which the database hands the plans back does not
        // matter.
        assertEquals(plans.toSet(), viewModel.productsLiveData.value?.toSet())
        // tutorsLiveData is expected to read true once the plans have arrived.
        assertEquals(true, viewModel.tutorsLiveData.value)
    }

    @Test
    fun aRestoreIsPostedToPlayStoreRestore() {
        AndroidKeyStoreForTests.install()
        FirebaseApp.initializeApp(context)
        // A random address gives each run a new account, so no account from an earlier run can
        // collide with it.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1")
        val body = PurchaseBody("japanese", null, "token-restore-1", "all_languages_12_month", null, "mixpanel-1", "2.7.0")
        // the store issued no such token, so the backend refuses it
        assertTrue(runCatching { repository.restorePurchase(body).blockingGet() }.exceptionOrNull() is retrofit2.HttpException)
        // posted(path) lists the bodies sent to that path, and each is read as a JSON object.
        val posted = Backend.start().posted("play_store/restore").map { it.asJsonObject }
        assertTrue(posted.any { it["purchase_token"].asString == "token-restore-1" && it["subscription_id"].asString == "all_languages_12_month" })
        // The restore must not also go through verify: no verify body may carry this token.
        assertTrue(Backend.start().posted("play_store/verify").none { it.asJsonObject["purchase_token"].asString == "token-restore-1" })
    }
}
