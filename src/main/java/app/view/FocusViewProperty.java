/*
 * Exposes a view's focused state as a Boolean ViewSupport.ViewProperty, reading and writing
 * through ViewSupport.Attributes and reporting a change whenever isEqual finds the two values
 * differ.
 */
package app.view;

import android.view.View;

public class FocusViewProperty extends ViewSupport.ViewProperty<Boolean> {
    public FocusViewProperty(int resourceIdentifier, Class cls, int direction) {
        super(resourceIdentifier, cls, direction);
    }

    @Override
    public Boolean readFrom(View view) {
        return ViewSupport.Attributes.isFocused(view);
    }

    @Override
    public void writeTo(View view, Boolean value) {
        ViewSupport.Attributes.setFocused(view, value);
    }

    @Override
    public boolean isChanged(Boolean newValue, Boolean oldValue) {
        return !isEqual(newValue, oldValue);
    }
}
