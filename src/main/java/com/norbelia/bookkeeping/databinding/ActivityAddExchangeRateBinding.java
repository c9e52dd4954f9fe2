/*
 * Exposes the views of the activity_add_exchange_rate form: a toolbar binding, the LinearLayout
 * holding the form, two EditText inputs, and a pair of AppCompatSpinner and TextInputLayout views
 * for the source and target currencies. inflate builds the tree and delegates to bind, which
 * checks eight children in a fixed sequence, each nested inside the success branch of the one
 * before. The first absent child ends the chain with an exception naming its id; only when all
 * eight exist is the binding constructed, so no field is left null.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;
import com.norbelia.total.databinding.AgToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddExchangeRateBinding implements ViewBinding {
    public final EditText amountInput;
    public final AppCompatSpinner fromCurrencySpinner;
    public final TextInputLayout fromCurrencyLayout;
    public final AppCompatSpinner toCurrencySpinner;
    public final TextInputLayout toCurrencyLayout;
    public final EditText rateInput;
    public final LinearLayout formLayout;
    private final CoordinatorLayout rootView;
    @NonNull
    public final AgToolbarBinding toolbar;

    /**
     * Parameters come in lookup order, not field declaration order, so a call must pass
     * formLayout, amount, rate, the two spinners and then the two layouts in exactly that
     * sequence; the types alone would not catch a swap of the two spinners or of the two layouts.
     */
    private ActivityAddExchangeRateBinding(@NonNull CoordinatorLayout rootView, @NonNull AgToolbarBinding toolbar, @NonNull LinearLayout formLayout, @NonNull EditText amountInput, @NonNull EditText rateInput, @NonNull AppCompatSpinner fromCurrencySpinner, @NonNull AppCompatSpinner toCurrencySpinner, @NonNull TextInputLayout fromCurrencyLayout, @NonNull TextInputLayout toCurrencyLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.formLayout = formLayout;
        this.amountInput = amountInput;
        this.rateInput = rateInput;
        this.fromCurrencySpinner = fromCurrencySpinner;
        this.toCurrencySpinner = toCurrencySpinner;
        this.fromCurrencyLayout = fromCurrencyLayout;
        this.toCurrencyLayout = toCurrencyLayout;
    }

    @NonNull
    public static ActivityAddExchangeRateBinding bind(@NonNull View view) {
        // i always carries the id of the next view to find; each failing branch below copies its
        // own id into i so the final message points at the first gap.
        int i = R.id.toolbar;
        View childViewById = ViewBindings.findChildViewById(view, i);
        if (childViewById != null) {
            AgToolbarBinding toolbarBinding = AgToolbarBinding.bind(childViewById);
            int i2 = R.id.form_layout;
            // Each lookup is cast straight to the expected widget type; a view with the right id
            // but another class throws ClassCastException here instead of yielding null.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
            if (linearLayout != null) {
                int i3 = R.id.amount_input;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, i3);
                if (editText != null) {
                    int i4 = R.id.rate_input;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, i4);
                    if (editText2 != null) {
                        int i5 = R.id.from_currency_spinner;
                        AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, i5);
                        if (appCompatSpinner != null) {
                            int i6 = R.id.to_currency_spinner;
                            AppCompatSpinner appCompatSpinner2 = (AppCompatSpinner) ViewBindings.findChildViewById(view, i6);
                            if (appCompatSpinner2 != null) {
                                int i7 = R.id.from_currency_layout;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i7);
                                if (textInputLayout != null) {
                                    int i8 = R.id.to_currency_layout;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i8);
                                    if (textInputLayout2 != null) {
                                        return new ActivityAddExchangeRateBinding((CoordinatorLayout) view, toolbarBinding, linearLayout, editText, editText2, appCompatSpinner, appCompatSpinner2, textInputLayout, textInputLayout2);
                                    }
                                    // Example: with every view present except to_currency_layout,
                                    // i becomes i8 and the exception names to_currency_layout even
                                    // though seven lookups succeeded.
                                    i = i8;
                                } else {
                                    i = i7;
                                }
                            } else {
                                i = i6;
                            }
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // Only reached when some lookup returned null; getResourceName turns the stored id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityAddExchangeRateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddExchangeRateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_add_exchange_rate, viewGroup, false);
        // The view was inflated with attachToRoot false, so it joins viewGroup only here;
        // viewGroup must be non-null when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
