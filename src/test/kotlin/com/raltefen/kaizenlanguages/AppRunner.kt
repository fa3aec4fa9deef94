/*
 * Extends RobolectricTestRunner so that setup runs inside each test's sandbox class loader around
 * the test. Before the test it installs the keystore provider, starts Backend and resets
 * FreshProcess, then installs HostDevice after Robolectric's own setup. After the test it resets
 * FreshProcess again. Every call goes through reflection on classes loaded by the sandbox loader,
 * because the runner's own copies of these classes are not the ones the test uses.
 */
package com.raltefen.kaizenlanguages

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Runs a test on the app as a device starts it: the platform keystore (which the app's encrypted preferences need
 * in the application's onCreate) and the backend stand-in are there before Robolectric creates the application,
 * and the process starts fresh; the display, the media decoder, the microphone and the network then behave as a
 * device's (HostDevice).
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val loader = sandbox.robolectricClassLoader
        // INSTANCE is the Kotlin object's static field, so invoking on it calls the object's
        // method in the sandbox's copy.
        val keyStore = loader.loadClass(AndroidKeyStoreForTests::class.java.name)
        keyStore.getMethod("install").invoke(keyStore.getField("INSTANCE").get(null))
        loader.loadClass("backend.Backend").getMethod("start").invoke(null)
        resetProcess(loader)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // HostDevice comes after super.beforeTest, once Robolectric has set up the environment it
        // replaces parts of.
        loader.loadClass(HostDevice::class.java.name).let { it.getMethod("install").invoke(it.getField("INSTANCE").get(null)) }
    }

    /**
     * The connectivity shadow is added for every test this runner runs.
     */
    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> = arrayOf(HostDevice.OnlineConnectivity::class.java)

    /** The app's process is left behind fresh too, for the tests that run after in the same JVM. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        // Here the loader is taken from the test method's declaring class, which the sandbox
        // loaded.
        resetProcess(bootstrappedMethod.declaringClass.classLoader)
    }

    private fun resetProcess(loader: ClassLoader) {
        val process = loader.loadClass(FreshProcess::class.java.name)
        process.getMethod("reset").invoke(process.getField("INSTANCE").get(null))
    }
}
