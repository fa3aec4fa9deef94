/*
 * Runs one test that launches the app as a device would, then records the result as a PNG and a
 * printed activity class name. The optional sign-in has to come before AppStart.launch, so that
 * the launch sees a returning learner. The screenshot is drawn from the activity that launch
 * returns, at the 360×640 dp xhdpi screen that the Config sets.
 */
package com.raltefen.kaizenlanguages

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * "Starts the app": the backend stand-in, then the manifest's launcher activity under Robolectric, following the
 * screens it opens; prints which screen shows and saves a screenshot. Not matched by surefire's default includes,
 * so `mvn test` skips it: `mvn test -Dtest=LaunchApp` (-Dlaunch.screenshot=path to choose the file;
 * -Dlaunch.signedIn=true starts it as a returning learner, signed in and past onboarding).
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        // Only the exact string "true" turns sign-in on; any other value, or none, launches as a
        // new user.
        if (System.getProperty("launch.signedIn") == "true") AppStart.signInReturningLearner()
        val activity = AppStart.launch()
        // Without the property, the file is target/screenshots/launch.png, relative to the working
        // directory.
        val file = File(System.getProperty("launch.screenshot", "target/screenshots/launch.png"))
        Screenshots.save(activity.window.decorView, file)
        println("LaunchApp: the screen that shows is ${activity.javaClass.name}; screenshot ${file.absolutePath}")
    }
}
