/*
 * Feeds the landing ViewPager2 from three parallel lists: page i shows title[i], subTitle[i] and
 * the drawable resource images[i].
 */
package app.landing.signin

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.databinding.LandingViewPagerItemBinding

class LandingPagerAdapter(
    var title: List<String>,
    var subTitle: List<String>,
    var images: List<Int>,
) : RecyclerView.Adapter<LandingPagerViewHolder>() {
    /**
     * The page count comes from images alone, so title and subTitle need at least as many entries,
     * or onBindViewHolder throws IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: LandingPagerViewHolder, position: Int) {
        val title = this.title[position]
        val subtitle = subTitle[position]
        val image = images[position]

        holder.binding.landingTitleTv.text = title
        holder.binding.landingSubtitleTv.text = subtitle
        // landingIv is nullable in the binding; when it is null, the image step is skipped and the
        // texts are still set.
        holder.binding.landingIv?.setImageDrawable(
            ContextCompat.getDrawable(
                holder.itemView.context,
                image
            )
        )
    }

    /**
     * The layout is inflated with attachToRoot false because the RecyclerView attaches the
     * returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingPagerViewHolder {
        return LandingPagerViewHolder(
            LandingViewPagerItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.landing_view_pager_item, parent, false)
            )
        )
    }
}
