/*
 * Adapts a view's checked state to ViewSupport.ViewProperty, reading and writing through
 * ViewSupport.Attributes and reporting a change whenever isEqual finds the new and old Boolean
 * values differ.
 */
package app.view;

import android.view.View;

public class BooleanViewProperty extends ViewSupport.ViewProperty<Boolean> {
    public BooleanViewProperty(int resourceIdentifier, Class cls, int behaviour) {
        super(resourceIdentifier, cls, behaviour);
    }

    @Override
    public Boolean readFrom(View view) {
        return ViewSupport.Attributes.isChecked(view);
    }

    @Override
    public void writeTo(View view, Boolean value) {
        ViewSupport.Attributes.setChecked(view, value);
    }

    @Override
    public boolean isChanged(Boolean newValue, Boolean oldValue) {
        return !isEqual(newValue, oldValue);
    }
}
