/*
 * Exposes a view's label as a CharSequence ViewSupport.ViewProperty, read and written through
 * ViewSupport.LabelAttributes.
 */
package app.view;

import android.text.TextUtils;
import android.view.View;

public class LabelViewProperty extends ViewSupport.ViewProperty<CharSequence> {
    public LabelViewProperty(int resourceIdentifier, Class cls, int direction, int magicMask) {
        super(resourceIdentifier, cls, direction, magicMask);
    }

    @Override
    public CharSequence readFrom(View view) {
        return ViewSupport.LabelAttributes.getLabel(view);
    }

    @Override
    public void writeTo(View view, CharSequence value) {
        ViewSupport.LabelAttributes.setLabel(view, value);
    }

    /**
     * TextUtils.equals compares characters, so a different object with the same text, or null
     * against null, is not a change.
     */
    @Override
    public boolean isChanged(CharSequence newValue, CharSequence oldValue) {
        return !TextUtils.equals(newValue, oldValue);
    }
}
