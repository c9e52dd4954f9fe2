/*
 * Feeds autocomplete suggestions from a BookkeepingRepository and lets the user delete them row by
 * row. The Filter queries findSuggestions with the typed text in performFiltering, and
 * publishResults then replaces the adapter's contents. Each row's delete control removes its
 * suggestion from the repository and from the adapter, then refreshes the list.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import records.BookkeepingRepository;
import res.Ids;
import res.Layouts;

public class SuggestionAdapter extends ArrayAdapter implements Filterable {
    private final BookkeepingRepository repository;

    public SuggestionAdapter(Context context, int resId, BookkeepingRepository repository) {
        super(context, resId);
        this.repository = repository;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on every call, so no filter state carries over between getFilter
        // calls.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List items;
                // A null constraint yields an empty list without querying the repository.
                if (constraint != null) {
                    items = repository.findSuggestions(constraint.toString());
                } else {
                    items = new ArrayList();
                }
                filterResults.values = items;
                filterResults.count = items.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The adapter is cleared first, so each result set replaces the previous one. An
                // empty or null result leaves it empty and invalidates the data set instead of
                // reporting a change.
                clear();
                if (results != null && results.count > 0) {
                    addAll((List) results.values);
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }

            }
        };
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        SuggestionViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(Layouts.suggestionItem, container, false);
            holder = new SuggestionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuggestionViewHolder) convertView.getTag();
        }
        // Items are cast to String, so findSuggestions must return strings.
        final String suggestion = (String) getItem(position);
        holder.nameView.setText(suggestion);
        // A new listener is attached on every bind and replaces the one left from the row's
        // previous item, so a recycled row always deletes the suggestion it currently shows.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The suggestion is deleted from the repository first, then from the adapter's
                // list, and then the rows are redrawn.
                repository.deleteSuggestion(suggestion);
                remove(suggestion);
                SuggestionAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public static class SuggestionViewHolder {
        View deleteButton;
        TextView nameView;

        public SuggestionViewHolder(View view) {
            nameView = view.findViewById(Ids.suggestionText);
            deleteButton = view.findViewById(Ids.suggestionDelete);
        }
    }
}
