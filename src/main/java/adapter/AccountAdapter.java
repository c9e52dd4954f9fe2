/*
 * Binds a list of Account objects to list rows. Each row shows the title, the full sum formatted
 * by the given FormatController, and the currency. Colors are read from resources once in the
 * constructor. getView reuses rows through a holder stored as the view tag, then colors each row
 * by its archive state and by the sign of its full sum.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelia.bookkeeping.entity.data.Account;

import java.util.List;

import preference.FormatController;
import res.Colors;
import res.Ids;
import res.Layouts;

public class AccountAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list: getView casts every element to Account, so an element of any other type throws
     * ClassCastException there.
     */
    private List accounts;
    private int positiveBackground;
    private int negativeBackground;
    private int positiveTextColor;
    private int negativeTextColor;
    private int archivedBackground;
    private FormatController callback;

    public AccountAdapter(Context context, List accounts, FormatController callback) {
        this.context = context;
        this.accounts = accounts;
        // Resolved once here, so binding a row needs no resource lookups.
        negativeBackground = context.getResources().getColor(Colors.negativeBackground);
        positiveBackground = context.getResources().getColor(Colors.positiveBackground);
        negativeTextColor = context.getResources().getColor(Colors.negativeText);
        positiveTextColor = context.getResources().getColor(Colors.positiveText);
        archivedBackground = context.getResources().getColor(Colors.archivedBackground);
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when items are inserted or removed ahead of
        // a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        AccountViewHolder holder;
        // A row is inflated only when no recycled view is passed in, and its holder is cached as
        // the tag so reuse skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(Layouts.accountItem, container, false);
            holder = new AccountViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AccountViewHolder) convertView.getTag();
        }

        final Account account = (Account) accounts.get(position);
        // Archived accounts get the archived background whatever their balance. Otherwise zero
        // counts as positive, so a sum of 0.0 gets the positive background.
        if (account.isArchived()) {
            convertView.setBackgroundColor(archivedBackground);
        } else {
            convertView.setBackgroundColor(account.getFullSum() >= 0 ? positiveBackground : negativeBackground);
        }
        // Text colors follow the sign even for archived rows, so an archived account at -5 shows
        // negative text on the archived background.
        holder.sumView.setTextColor(account.getFullSum() >= 0 ? positiveTextColor : negativeTextColor);
        holder.currencyView.setTextColor(account.getFullSum() >= 0 ? positiveTextColor : negativeTextColor);
        holder.titleView.setText(account.getTitle());
        holder.sumView.setText(callback.formatMoney(account.getFullSum()));
        holder.currencyView.setText(account.getCurrency());
        return convertView;
    }

    public static class AccountViewHolder {
        TextView titleView;
        TextView sumView;
        TextView currencyView;

        public AccountViewHolder(View view) {
            titleView = view.findViewById(Ids.accountTitle);
            sumView = view.findViewById(Ids.accountSum);
            currencyView = view.findViewById(Ids.accountCurrency);
        }
    }

}
