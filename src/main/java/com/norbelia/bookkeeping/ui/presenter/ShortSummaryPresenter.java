/*
 * Builds and refreshes a compact period summary view. createView inflates the layout, sets
 * visibility and clickability, and stores a ViewHolder as the view's tag. update later reads that
 * tag and fills the period text and three colored amounts from a PeriodSummary, or shows a message
 * when none is given. createView must therefore run before update, because update uses the
 * contentView it sets. A click on one child view is forwarded to the optional Callback.
 */
package com.norbelia.bookkeeping.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.entity.Period;

import java.text.SimpleDateFormat;
import java.util.List;

import base.BasePresenter;
import format.AmountFormatter;
import summary.PeriodSummary;

public class ShortSummaryPresenter extends BasePresenter {
    private int positiveColor;
    private int negativeColor;
    private View contentView;
    AmountFormatter formatter;

    /**
     * Colors are resolved once here; context and inflater are inherited fields that createView and
     * formatPeriod rely on.
     */
    public ShortSummaryPresenter(Context context, AmountFormatter formatter) {
        this.context = context;
        this.formatter = formatter;
        this.inflater = LayoutInflater.from(context);
        this.negativeColor = context.getResources().getColor(R.color.f);
        this.positiveColor = context.getResources().getColor(R.color.b);
    }

    /**
     * Month and year periods format the first date with SimpleDateFormat in the default locale, so
     * "MMMM, yyyy" yields a full month name and a four-digit year; any other type falls back to a
     * range string built from the first and last day.
     */
    private String formatPeriod(com.norbelia.bookkeeping.entity.Period period) {
        switch (period.getType()) {
            case "all_time": return context.getString(R.string.c);
            case "day": return period.getFirstDay();
            case "month": {
                SimpleDateFormat format = new SimpleDateFormat("MMMM, yyyy");
                return format.format(period.getFirst());
            }
            case "year": {
                SimpleDateFormat format = new SimpleDateFormat("yyyy");
                return format.format(period.getFirst());
            }
            default: return context.getString(R.string.w, period.getFirstDay(), period.getLastDay());
        }
    }

    public View createView(boolean showBalance, final Callback callback) {
        contentView = inflater.inflate(R.layout.B, null);
        // INVISIBLE hides the balance view but keeps its space, so the layout does not shift
        // between the two modes.
        contentView.findViewById(R.id.Q)
                .setVisibility(showBalance ? View.VISIBLE : View.INVISIBLE);
        contentView.setEnabled(false);
        contentView.findViewById(R.id.T).setClickable(false);
        contentView.findViewById(R.id.s).setClickable(true);
        contentView.setTag(new ViewHolder(contentView, callback));
        return contentView;
    }

    public void update(PeriodSummary summary, String title, List<String> info) {
        ViewHolder holder = (ViewHolder) contentView.getTag();
        // Without a summary, the first two amounts are cleared and the third shows the message in
        // the negative color; periodText keeps whatever it showed before.
        if (summary==null) {
            holder.firstAmount.setText("");
            holder.secondAmount.setText("");
            holder.thirdAmount.setTextColor(negativeColor);
            holder.thirdAmount.setText(buildMessage(title, info));
        }
        else {
            holder.periodText.setText(formatPeriod(summary.getPeriod()));
            holder.firstAmount.setTextColor(summary.getFirstAmount()>=0 ? positiveColor : negativeColor);
            holder.firstAmount.setText(formatter.formatSignedAmount(summary.getFirstAmount(), summary.getCurrency()));
            // Unlike the other two amounts, zero counts as negative here: a second amount of 0 is
            // drawn in negativeColor, while a first or third amount of 0 uses positiveColor.
            holder.secondAmount.setTextColor(summary.getSecondAmount()>0 ? positiveColor : negativeColor);
            holder.secondAmount.setText(formatter.formatAmount(summary.getSecondAmount(), summary.getCurrency()));
            holder.thirdAmount.setTextColor(summary.getThirdAmount()>=0 ? positiveColor : negativeColor);
            holder.thirdAmount.setText(formatter.formatSignedAmount(summary.getThirdAmount(), summary.getCurrency()));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView periodText;
        TextView firstAmount;
        TextView secondAmount;
        TextView thirdAmount;

        public ViewHolder(View view, final Callback callback) {
            super(view);
            periodText = (TextView) view.findViewById(R.id.C0);
            firstAmount = (TextView) view.findViewById(R.id.I0);
            secondAmount = (TextView) view.findViewById(R.id.H0);
            thirdAmount = (TextView) view.findViewById(R.id.G0);

            view.findViewById(R.id.s).setOnClickListener(v -> invokeIfPresent(callback, v));
        }

        /**
         * The clicked view is ignored, and a null callback makes the click do nothing.
         */
        private static void invokeIfPresent(Callback callback, View view) {
            if (callback!=null) callback.invoke();
        }
    }

    public interface Callback {
        void invoke();
    }
}
