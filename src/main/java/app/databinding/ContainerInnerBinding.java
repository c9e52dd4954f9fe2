package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds container_inner, the panel the container layout includes. Its callers read only the root.
 */
public final class ContainerInnerBinding implements ViewBinding {
    private final LinearLayout root;

    private ContainerInnerBinding(LinearLayout root) {
        this.root = root;
    }

    public static ContainerInnerBinding bind(View view) {
        return new ContainerInnerBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
