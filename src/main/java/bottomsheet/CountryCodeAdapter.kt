package bottomsheet

import android.content.Context
import android.widget.ArrayAdapter
import com.norbelia.total.country.CountryCode

/** The country list of the area-code picker, one "name +code" line each. */
class CountryCodeAdapter(context: Context) : ArrayAdapter<CountryCode>(context, android.R.layout.simple_list_item_1) {

    fun updateData(countries: List<CountryCode>) {
        clear()
        addAll(countries)
    }
}
