package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds scroll_inner, the panel the scroll_panel layout includes. Its callers read only the root.
 */
public final class ScrollInnerBinding implements ViewBinding {
    private final LinearLayout root;

    private ScrollInnerBinding(LinearLayout root) {
        this.root = root;
    }

    public static ScrollInnerBinding bind(View view) {
        return new ScrollInnerBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
