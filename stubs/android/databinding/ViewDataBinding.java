/*
 * Stand-in for the data binding runtime (com.android.databinding:library), which no registry here
 * serves: the base of every binding, holding the root view of its layout.
 */
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
