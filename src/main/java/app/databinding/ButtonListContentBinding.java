/*
 * Binds a linear layout that holds a button and a list view, looking both up by ID in a view that
 * already exists. It has no inflate method, so in the code here it is only reached when
 * ButtonListBinding binds its included block.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;

public final class ButtonListContentBinding implements ViewBinding {
    private final LinearLayout root;

    public final Button button;

    public final ListView listView;

    private ButtonListContentBinding(LinearLayout root, Button button, ListView listView) {
        this.root = root;
        this.button = button;
        this.listView = listView;
    }

    /**
     * The button is looked up before the list, and id holds whichever lookup failed when the
     * NullPointerException is built. The given view itself is cast to LinearLayout and kept as the
     * root.
     */
    public static ButtonListContentBinding bind(View view) {
        int id = Ids.button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = Ids.listView;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, id);
            if (listView != null) {
                return new ButtonListContentBinding((LinearLayout) view, button, listView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
