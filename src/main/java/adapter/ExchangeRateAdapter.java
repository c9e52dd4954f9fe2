/*
 * Shows ExchangeRatePair entries as rows with the source currency, the target currency, and buy
 * and sell amounts formatted by the supplied FormatController's formatRate. Rows are recycled
 * through a holder kept as the view tag, and getView reads each pair through the typed getItem.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelia.bookkeeping.entity.ExchangeRatePair;

import java.util.List;

import preference.FormatController;
import res.Ids;
import res.Layouts;

public class ExchangeRateAdapter extends BaseAdapter {
    FormatController formatter;
    private Context context;
    /**
     * Raw list: getItem casts each element to ExchangeRatePair, so other element types fail when
     * their row is bound.
     */
    private List rates;

    public ExchangeRateAdapter(Context context, List rates, FormatController formatter) {
        this.context = context;
        this.rates = rates;
        this.formatter = formatter;
    }

    @Override
    public ExchangeRatePair getItem(int position) {
        return (ExchangeRatePair) rates.get(position);
    }

    @Override
    public int getCount() {
        return rates.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the pair.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ExchangeRateViewHolder holder;
        // Only a new row is inflated and given a holder. Recycled rows reuse the holder cached in
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(Layouts.exchangeRateItem, container, false);
            holder = new ExchangeRateViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExchangeRateViewHolder) convertView.getTag();
        }
        final ExchangeRatePair pair = getItem(position);
        holder.fromCurrencyView.setText(pair.getFromCurrency());
        holder.toCurrencyView.setText(pair.getToCurrency());
        // Both amounts go through formatRate, while the other adapters use formatMoney for their
        // amount columns.
        holder.buyAmountView.setText(formatter.formatRate(pair.getAmountBuy()));
        holder.sellAmountView.setText(formatter.formatRate(pair.getAmountSell()));

        return convertView;
    }

    /**
     * Caches the four text views of one row so they are looked up once per inflated view.
     */
    public static class ExchangeRateViewHolder {
        TextView fromCurrencyView;
        TextView toCurrencyView;
        TextView buyAmountView;
        TextView sellAmountView;

        public ExchangeRateViewHolder(View view) {
            fromCurrencyView = view.findViewById(Ids.fromCurrency);
            toCurrencyView = view.findViewById(Ids.toCurrency);
            buyAmountView = view.findViewById(Ids.amountBuy);
            sellAmountView = view.findViewById(Ids.amountSell);
        }
    }
}
