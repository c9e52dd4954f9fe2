/*
 * Lists monthly income and expense totals from an IMonthReport, newest month first. The
 * constructor requires the months, incomes and expenses lists to be the same size, because getView
 * reads all three at one index. Each row shows the month as an abbreviated name and year, followed
 * by the two amounts formatted as money, with the expense negated.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.resources.AppContextHolder;

import com.norbelia.bookkeeping.report.chart.IMonthReport;

import java.text.SimpleDateFormat;

import preference.FormatController;
import preference.PreferenceController;
import res.Ids;
import res.Layouts;

public class MonthReportAdapter extends BaseAdapter {
    private Context context;
    private IMonthReport report;
    private final SimpleDateFormat dateFormat;
    /**
     * Built from the application context in AppContextHolder rather than the constructor's
     * context, and initialized before the constructor body runs.
     */
    FormatController dataHelper = new FormatController(new PreferenceController(AppContextHolder.appContext));

    public MonthReportAdapter(Context context, IMonthReport report) {
        this.context = context;
        this.report = report;
        // Mismatched sizes are rejected here. Otherwise a shorter list would throw
        // IndexOutOfBoundsException later, inside getView.
        if (
            report.getMonths().size() != report.getIncomes().size()
                || report.getIncomes().size() != report.getExpenses().size()
        ) {
            throw new IllegalArgumentException("Broken report data");
        }
        // The pattern gives a month abbreviation, a comma and a four-digit year, using the default
        // locale's month names.
        dateFormat = new SimpleDateFormat("MMM, yyyy");
    }

    @Override
    public int getCount() {
        return report.getMonths().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; rows are built directly from the report lists instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        MonthReportViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(Layouts.monthReportItem, container, false);
            holder = new MonthReportViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MonthReportViewHolder) convertView.getTag();
        }
        // Newest month first
        int reportPosition = report.getMonths().size() - position - 1;
        // reportPosition counts back from the end. With 12 months, row 0 reads index 11 and row 11
        // reads index 0.
        String monthLabel = dateFormat.format(report.getMonths().get(reportPosition));
        double income = report.getIncomes().get(reportPosition);
        double expense = report.getExpenses().get(reportPosition);
        holder.monthView.setText(monthLabel);
        holder.incomeView.setText(dataHelper.formatMoney(income));
        // The expense is negated before formatting, so a stored 50 is passed to formatMoney as
        // -50.
        holder.expenseView.setText(dataHelper.formatMoney(-expense));
        return convertView;
    }

    public static class MonthReportViewHolder {
        TextView monthView;
        TextView incomeView;
        TextView expenseView;

        public MonthReportViewHolder(View view) {
            monthView = view.findViewById(Ids.reportMonth);
            incomeView = view.findViewById(Ids.reportIncome);
            expenseView = view.findViewById(Ids.reportExpense);
        }
    }
}
