package ads;

import android.view.View;

// Click listener that forwards every click to its owner.
public final class ClickForwarder implements View.OnClickListener {
  public final ClickHandler owner;

  @Override
  public final void onClick(View v) {
    // Always reports true to the owner; the view argument is ignored.
    owner.handleClick(true);
  }

  public ClickForwarder(ClickHandler owner) {
    this.owner = owner;
  }
}
