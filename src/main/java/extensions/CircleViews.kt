package extensions

import com.raltefen.kaizenlanguages.utils.views.CircleView

/** Shows the circle with its number at full opacity, as the free-lessons step marks each free lesson. */
fun CircleView.changeAlpha(level: Int) = setFullCircle(level)
