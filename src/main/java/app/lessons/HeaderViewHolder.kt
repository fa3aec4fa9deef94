/*
 * Holds the preferences, header binding and context needed to show a header row in a list.
 */
package app.lessons

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.lesson.text.AppPreferences
import app.payment.TutorHeaderBinding

class HeaderViewHolder(
    val sharedPrefs: AppPreferences,
    val binding: TutorHeaderBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root)
