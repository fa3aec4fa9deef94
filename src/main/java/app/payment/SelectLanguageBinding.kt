/*
 * Binds the fragment_on_boarding_select_language layout to typed properties: a flag image, a
 * ViewPager2, a RecyclerView, a select button and the title and subtitle views. The companion's
 * inflate builds the view tree and calls bind. bind fetches each child through a local helper that
 * throws, naming the id, as soon as a view is missing. The properties are @JvmField and the
 * factory methods @JvmStatic, so Java callers use fields and static calls just as with the other
 * bindings.
 */
package app.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.raltefen.kaizenlanguages.R

/** View binding of the layout fragment_on_boarding_select_language.xml. */
class SelectLanguageBinding(
    rootView: ConstraintLayout,
    @JvmField val flagImage: AppCompatImageView,
    @JvmField val languagePager: ViewPager2,
    @JvmField val languageRV: RecyclerView,
    @JvmField val selectButton: MaterialButton,
    @JvmField val subtitle: AppCompatTextView,
    @JvmField val subtitleWrapper: LinearLayoutCompat,
    @JvmField val title: TextView
) : ViewBinding {
    /**
     * The constructor takes rootView as a plain parameter and keeps it in this private property,
     * so callers reach the root only through getRoot.
     */
    private val rootLayout: ConstraintLayout = rootView

    override fun getRoot(): ConstraintLayout = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SelectLanguageBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SelectLanguageBinding {
            val root = inflater.inflate(R.layout.fragment_on_boarding_select_language, parent, false)
            // The safe call means that asking to attach with a null parent does nothing, rather
            // than failing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Throws, naming the first view the layout lacks. */
        @JvmStatic
        fun bind(view: View): SelectLanguageBinding {
            // T is inferred from the constructor parameter each call fills, so
            // find(R.id.select_language_pager) yields a ViewPager2. A view of the wrong class
            // under an id raises ClassCastException, while a missing one raises the
            // NullPointerException built here.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast is evaluated before any lookup, so a root of the wrong type fails
            // first. Arguments are then found left to right, so the first missing id in this list
            // is the one reported.
            return SelectLanguageBinding(
                view as ConstraintLayout,
                find(R.id.select_language_flag),
                find(R.id.select_language_pager),
                find(R.id.select_language_rv),
                find(R.id.select_language_select_button),
                find(R.id.select_language_subtitle),
                find(R.id.select_language_subtitle_container),
                find(R.id.select_language_title)
            )
        }
    }
}
