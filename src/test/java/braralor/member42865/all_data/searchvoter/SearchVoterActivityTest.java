/*
 * Tests voter search, advanced search and the survey form over the five VOTERS. saveVoters, also
 * used by other test classes, creates the database, loads the labels and saves VOTERS split by
 * part; text reads a TextView inside any view. search opens SearchVoterActivity with listType
 * Total and a SurveyFlag. surveyForm passes "true" for that flag and expects tapping a voter to
 * open the survey dialog.
 */
package braralor.member42865.all_data.searchvoter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import braralor.member42865.all_data.R;
import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.VoterBean;
import braralor.member42865.all_data.net.AssemblyPartFromServer;

@RunWith(RobolectricTestRunner.class)
public class SearchVoterActivityTest {
	/** part, srno, last, first, middle, village, sex, colour, dead, repeated, important */
	static final String[] VOTERS = { "1,1,Patil,Ramesh,Ganpat,Kothrud,M,green,,,", "1,2,Patil,Sunita,Ramesh,Kothrud,F,green,,,",
			"1,3,Kulkarni,Anil,Vishnu,Kothrud,M,yellow,M,D,*", "2,1,Patil,Vikas,Ramesh,Baner,M,red,,,", "2,2,Jadhav,Priya,Sanjay,Baner,F,blue,,," };

	/** A database with the labels loaded and VOTERS saved in parts 1/1 and 1/2. */
	public static void saveVoters() throws Exception {
		new DBConnection(RuntimeEnvironment.getApplication()).createDataBase();
		VoterDao dao = new VoterDao(RuntimeEnvironment.getApplication());
		dao.initializeLanguageAndLable();
		for (int part = 1; part <= 2; part++) {
			AssemblyPartFromServer p = new AssemblyPartFromServer();
			p.assembly_no = 1;
			p.part_no = part;
			ArrayList<VoterBean> voters = new ArrayList<VoterBean>();
			for (String row : VOTERS) {
				// Limit -1 keeps trailing empty fields, so a row ending in ",,," still yields
				// eleven values.
				String[] f = row.split(",", -1);
				// Rows are grouped into parts by their first column, and both parts belong to
				// assembly 1.
				if (Integer.parseInt(f[0]) != part)
					continue;
				VoterBean v = new VoterBean();
				v.setSrno(Integer.parseInt(f[1]));
				v.setLastName(f[2]);
				// The same text fills both the plain and the e-prefixed name fields, so a search
				// reading either one finds the voter.
				v.seteLastName(f[2]);
				v.setFirstName(f[3]);
				v.seteFirstName(f[3]);
				v.setMiddleName(f[4]);
				v.seteMiddleName(f[4]);
				v.setVillage(f[5]);
				v.setSex(f[6]);
				v.setColor(f[7]);
				v.setDead(f[8]);
				v.setRepeated(f[9]);
				v.setImportant(f[10]);
				// Card ids come from the serial number alone, so V1 and V2 repeat across the two
				// parts.
				v.setVcardid("V" + f[1]);
				voters.add(v);
			}
			dao.saveVoters(p, voters);
		}
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Before
	public void setUp() throws Exception {
		saveVoters();
	}

	private SearchVoterActivity search(String surveyFlag) {
		Intent i = new Intent().putExtra("listType", "Total").putExtra("SurveyFlag", surveyFlag);
		return Robolectric.buildActivity(SearchVoterActivity.class, i).setup().get();
	}

	@Test
	public void typedNameShowsMatchingVotersWithTheirRows() {
		SearchVoterActivity activity = search("false");
		ListView list = (ListView) activity.findViewById(R.id.voterListView);
		EditText searchText = (EditText) activity.findViewById(R.id.searchText);
		// Typing filters the list with no search button, and the match ignores case: "kulk" finds
		// Kulkarni.
		searchText.setText("kulk");
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// The row joins name, village, part and serial number, and shows the dead, repeated and
		// important flags as stored.
		assertEquals("Kulkarni Anil Vishnu|Village-Kothrud (Part No - 1) : 3|M|D|*",
				text(row, R.id.voterName) + "|" + text(row, R.id.srn) + "|" + text(row, R.id.mrut) + "|" + text(row, R.id.dubar) + "|" + text(row, R.id.star));
		// The colour strip uses the app colour resource that matches the voter's colour name.
		assertEquals(activity.getResources().getColor(R.color.yellow), ((ColorDrawable) row.findViewById(R.id.color).getBackground()).getColor());
		searchText.setText("");
		assertEquals(5, list.getAdapter().getCount());
	}

	@Test
	public void advanceSearchNarrowsByEachField() {
		AdvanceSearchVoterActivity activity = Robolectric.buildActivity(AdvanceSearchVoterActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.voterListView);
		int[] fields = { R.id.lastName, R.id.middleName, R.id.partNo, R.id.firstName, R.id.village };
		String[] values = { "Patil", "Ramesh", "2", "Vik", "Kothrud" };
		// Fields accumulate without being cleared, so the counts only shrink. Patil gives 3;
		// adding middle name Ramesh gives 2 (Sunita, Vikas); adding part 2 gives 1; first name Vik
		// still gives 1; adding village Kothrud gives 0, because Vikas is in Baner.
		int[] found = { 3, 2, 1, 1, 0 };
		for (int i = 0; i < fields.length; i++) {
			((EditText) activity.findViewById(fields[i])).setText(values[i]);
			activity.advanceSearch(null);
			// values[i] is the failure message, naming the input that produced a wrong count.
			assertEquals(values[i], found[i], list.getAdapter().getCount());
		}
	}

	private AlertDialog surveyForm() {
		// In survey mode, clicking the single Sunita row opens her survey dialog.
		SearchVoterActivity activity = search("true");
		((EditText) activity.findViewById(R.id.searchText)).setText("Sunita");
		ListView list = (ListView) activity.findViewById(R.id.voterListView);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void surveyedVoterKeepsWhatWasEntered() {
		AlertDialog form = surveyForm();
		((EditText) form.findViewById(R.id.mobile)).setText("9822012345");
		((Spinner) form.findViewById(R.id.profession)).setSelection(1);
		((EditText) form.findViewById(R.id.demands)).setText("Water supply");
		// Saving through the positive button and then idling lets any posted save finish before
		// the form is reopened.
		form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A new activity and dialog show the saved values, so they come from storage rather than
		// the old dialog. Profession item 1 reads Teacher.
		View reopened = surveyForm().getWindow().getDecorView();
		assertEquals("9822012345 Teacher Water supply", text(reopened, R.id.mobile) + " "
				+ ((Spinner) reopened.findViewById(R.id.profession)).getSelectedItem() + " " + text(reopened, R.id.demands));
	}
}
