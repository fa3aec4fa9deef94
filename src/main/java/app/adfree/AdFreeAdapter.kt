/*
 * Shows a list of AdUiData rows, each an image and a string resource, and runs one shared
 * no-argument callback when any row is touched. The adapter hands the callback to each view
 * holder, and a touch listener set at bind time reads it back from that holder.
 */
package app.adfree

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.AdFreeItemBinding
import ads2.AdUiData

class AdFreeAdapter(
    var items: List<AdUiData>,
    val callback: () -> Unit,
) : RecyclerView.Adapter<AdFreeViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdFreeViewHolder {
        return AdFreeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { AdFreeViewHolder(it, callback) }
    }

    override fun onBindViewHolder(holder: AdFreeViewHolder, position: Int) {
        val item = items[position]
        holder.binding.run {
            adFreeItemIv.setImageResource(item.image)
            adFreeItemTv.text = root.context.getString(item.text)
            root.setOnTouchListener(
                Listener(holder)
            )
        }
    }
}

/** Forwards a finished touch on an item to the holder's callback. */
private class Listener(
    private val holder: AdFreeViewHolder
) : View.OnTouchListener {
    /**
     * Returning true for every event consumes the whole gesture, so the callback runs once per
     * finger lift, wherever the finger ends.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            holder.callback.invoke()
        }
        return true
    }
}
