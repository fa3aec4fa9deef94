/*
 * Forwards a click on a language row to the holder's listener, passing the position that was fixed
 * when this listener was built.
 */
package ui.language;

import android.view.View;

import ads.z1_2;

public final class PositionClickListener implements View.OnClickListener {
    public final LanguageViewHolder viewHolder;
    public final int position;

    public PositionClickListener(LanguageViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageViewHolder holder = this.viewHolder;
        int position = this.position;
        z1_2.g(holder, "this$0");
        // The stored position is passed as is; it is not looked up again at click time.
        holder.getListener().invoke(position);
    }
}
