/*
 * Exposes a view's text as a CharSequence ViewSupport.ViewProperty, read and written through
 * ViewSupport.Attributes.
 */
package app.view;

import android.text.TextUtils;
import android.view.View;

public class TextViewProperty extends ViewSupport.ViewProperty<CharSequence> {
    public TextViewProperty(int resourceIdentifier, Class cls, int direction, int magicMask) {
        super(resourceIdentifier, cls, direction, magicMask);
    }

    @Override
    public CharSequence readFrom(View view) {
        return ViewSupport.Attributes.getText(view);
    }

    @Override
    public void writeTo(View view, CharSequence value) {
        ViewSupport.Attributes.setText(view, value);
    }

    /**
     * Compares by characters via TextUtils.equals, so equal text in a new CharSequence, or two
     * nulls, does not count as changed.
     */
    @Override
    public boolean isChanged(CharSequence newValue, CharSequence oldValue) {
        return !TextUtils.equals(newValue, oldValue);
    }
}
