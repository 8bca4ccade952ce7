package braralor.member42865.all_data.adapters;

import android.content.Context;

import android.widget.ArrayAdapter;

import java.util.List;

import braralor.member42865.all_data.R;

/**
 * Rows of plain texts, each in a lists_view row.
 */
public class ListsArrayAdapter extends ArrayAdapter<String> {

	public ListsArrayAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, R.id.listName, objects);
	}
}
