/*
 * Holds one landing page's view binding so the adapter can set its views directly.
 */
package app.landing.signin

import androidx.recyclerview.widget.RecyclerView

import com.raltefen.kaizenlanguages.databinding.LandingViewPagerItemBinding

class LandingPagerViewHolder(internal val binding: LandingViewPagerItemBinding) : RecyclerView.ViewHolder(binding.root)
