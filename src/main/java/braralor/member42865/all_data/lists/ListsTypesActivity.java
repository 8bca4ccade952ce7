/*
 * One screen serves two levels of the voter lists. Started without a listBy extra, it shows the
 * translated list types, and a tap restarts this same activity with the matching voters column and
 * the row's label as the title. Started with listBy, it asks the DAO for the groups of that column
 * with their counts, and a tapped group opens SearchVoterActivity with only that group's voters.
 */
package braralor.member42865.all_data.lists;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.adapters.ListByArrayAdapter;
import braralor.member42865.all_data.adapters.ListsArrayAdapter;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.CountByBean;
import braralor.member42865.all_data.searchvoter.SearchVoterActivity;

/**
 * The list types; with the extra listBy (a voters column) the groups of that type with their
 * counts, each opening its voters.
 */
public class ListsTypesActivity extends BaseActivity {
	/**
	 * TYPES holds label keys and COLUMNS holds voters columns, and both are read by the same row
	 * position, so they must keep the same length and order: the row labelled by "sex" opens the
	 * "sex" column.
	 */
	private static final String[] TYPES = { "by_last_name", "by_color", "sex", "village", "part_no" };
	private static final String[] COLUMNS = { "last_name", "color", "sex", "village", "part_no" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		final String listBy = getIntent().getStringExtra("listBy");
		ListView listsListView = (ListView) findViewById(R.id.listsListView);
		if (listBy == null) {
			setActionBarTitle(braralorLabels.get("lists"), R.layout.titleview);
			final ArrayList<String> types = new ArrayList<String>();
			for (String type : TYPES)
				types.add(braralorLabels.get(type));
			listsListView.setAdapter(new ListsArrayAdapter(this, R.layout.lists_view, types));
			listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent i = new Intent(getApplicationContext(), ListsTypesActivity.class);
					i.putExtra("listBy", COLUMNS[position]);
					i.putExtra("title", types.get(position));
					startActivity(i);
				}
			});
			// Returning here keeps the top level from querying groups with a null column.
			return;
		}
		setActionBarTitle(getIntent().getStringExtra("title"), R.layout.titleview);
		final ArrayList<CountByBean> groups = new VoterDao(getApplicationContext()).getCountBy(listBy, "", true, false);
		listsListView.setAdapter(new ListByArrayAdapter(this, R.layout.list_by_view, groups));
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(getApplicationContext(), SearchVoterActivity.class);
				// The group's display text becomes the title of the voters screen.
				i.putExtra("listType", groups.get(position).getDisplayValue());
				i.putExtra("groupColumn", listBy);
				i.putExtra("groupValue", groups.get(position).getValue());
				// With "false", SearchVoterActivity sets no tap listener, so tapping a voter in a
				// group list does nothing.
				i.putExtra("SurveyFlag", "false");
				startActivity(i);
			}
		});
	}
}
