package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds fab_inner, the panel the fab_panel layout includes above its button. Its callers read only the root.
 */
public final class FabInnerBinding implements ViewBinding {
    private final LinearLayout root;

    private FabInnerBinding(LinearLayout root) {
        this.root = root;
    }

    public static FabInnerBinding bind(View view) {
        return new FabInnerBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
