package transitions

import android.transition.Scene
import android.transition.TransitionManager

/** Changes to the scene with the default transition, then runs [block] on its views. */
fun Scene.goWithTransition(block: () -> Unit) {
    TransitionManager.go(this)
    block()
}
