/*
 * Binds a layout rooted in a LinearLayout by looking up its children by ids from res.Ids. bind
 * requires the RecyclerView and throws if it is missing. Every other lookup is unchecked, so each
 * of those fields holds either the found view or null. After bind the binding does not change:
 * callers read its public final fields and getRoot, which returns the view that was passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;

/**
 * Holds drawer_nav, the record list inside the drawer. Only the list is required; the filter
 * label, the buttons, the empty view and the summary views may be absent, and are then null.
 */
public final class DrawerNavBinding implements ViewBinding {
    /**
     * The view given to bind, cast without a check, so a root of another type throws
     * ClassCastException.
     */
    private final LinearLayout root;

    /**
     * Never null, because bind returns a binding only after finding this view.
     */
    public final RecyclerView recyclerView;

    /**
     * This field and the ones below are null when no child has the id. If a view is found but has
     * the wrong type, bind throws ClassCastException instead.
     */
    @Nullable
    public final TextView filterLabel;

    @Nullable
    public final Button insightsButton;

    @Nullable
    public final Button reportButton;

    @Nullable
    public final TextView emptyView;

    @Nullable
    public final Button addIncomeButton;

    @Nullable
    public final Button addExpenseButton;

    @Nullable
    public final View insightBanner;

    @Nullable
    public final TextView insightCount;

    @Nullable
    public final TextView insightTitle;

    @Nullable
    public final ProgressBar healthProgress;

    @Nullable
    public final TextView healthScoreText;

    @Nullable
    public final TextView periodLabel;

    @Nullable
    public final TextView incomeView;

    @Nullable
    public final TextView expenseView;

    @Nullable
    public final TextView balanceView;

    /**
     * Private, so bind is the only way to build a binding. The arguments are positional, so views
     * of the same type, such as the three summary text views, must stay in field order.
     */
    private DrawerNavBinding(LinearLayout root, RecyclerView recyclerView, TextView filterLabel, Button insightsButton, Button reportButton, TextView emptyView,
            Button addIncomeButton, Button addExpenseButton, View insightBanner, TextView insightCount, TextView insightTitle, ProgressBar healthProgress, TextView healthScoreText, TextView periodLabel, TextView incomeView, TextView expenseView, TextView balanceView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.filterLabel = filterLabel;
        this.insightsButton = insightsButton;
        this.reportButton = reportButton;
        this.emptyView = emptyView;
        this.addIncomeButton = addIncomeButton;
        this.addExpenseButton = addExpenseButton;
        this.insightBanner = insightBanner;
        this.insightCount = insightCount;
        this.insightTitle = insightTitle;
        this.healthProgress = healthProgress;
        this.healthScoreText = healthScoreText;
        this.periodLabel = periodLabel;
        this.incomeView = incomeView;
        this.expenseView = expenseView;
        this.balanceView = balanceView;
    }

    public static DrawerNavBinding bind(View view) {
        // Kept in a local so the error below names the same id that was searched for.
        int id = Ids.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // The optional views are looked up only after the list was found.
            return new DrawerNavBinding((LinearLayout) view, recyclerView,
                    (TextView) ViewBindings.findChildViewById(view, Ids.filterLabel),
                    (Button) ViewBindings.findChildViewById(view, Ids.insightsButton),
                    (Button) ViewBindings.findChildViewById(view, Ids.reportButton),
                    (TextView) ViewBindings.findChildViewById(view, Ids.emptyView),
                    (Button) ViewBindings.findChildViewById(view, Ids.addIncomeButton),
                    (Button) ViewBindings.findChildViewById(view, Ids.addExpenseButton),
                    (View) ViewBindings.findChildViewById(view, Ids.insightBanner),
                    (TextView) ViewBindings.findChildViewById(view, Ids.insightCount),
                    (TextView) ViewBindings.findChildViewById(view, Ids.insightTitle),
                    (ProgressBar) ViewBindings.findChildViewById(view, Ids.healthProgress),
                    (TextView) ViewBindings.findChildViewById(view, Ids.healthScoreText),
                    (TextView) ViewBindings.findChildViewById(view, Ids.periodLabel),
                    (TextView) ViewBindings.findChildViewById(view, Ids.incomeView),
                    (TextView) ViewBindings.findChildViewById(view, Ids.expenseView),
                    (TextView) ViewBindings.findChildViewById(view, Ids.balanceView));
        }
        // getResourceName gives the id's full package:type/name text. It throws
        // Resources.NotFoundException itself if the id is unknown to the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
