/*
 * Robolectric tests of the home screen. setUp creates the database and loads the labels before
 * each test. Each test then builds MainActivity through its lifecycle and reads its views. Tile
 * labels come from the grid's adapter. Branding text comes from the app_info table, which appInfo
 * rewrites before a new activity is built, so the activity reads the new values when it is
 * created. One test follows the language dialog to a restarted activity. Another follows an
 * uncaught error on a background thread to the crash-report screen and on to a mail intent.
 */
package braralor.member42865.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import braralor.member42865.all_data.crashreport.SendCrashedReportActivity;
import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.db.VoterDao;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// Order matters here: the database must exist before the DAO loads the language and labels
		// that every expected English string depends on.
		new DBConnection(context).createDataBase();
		new VoterDao(context).initializeLanguageAndLable();
	}

	@Test
	public void homeShowsTiles() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Activated For : ", text(main, R.id.activated_for));
		assertEquals("Election Software", text(main, R.id.developed_by));
		// There are six tiles in a fixed order, and position 5 (Language) is the one the Marathi
		// test clicks.
		assertEquals("[Search, Lists, Survey, Charts, Other, Language]", tiles(main).toString());
	}

	@Test
	public void ministerAndSattadhishGetNoChartsTile() {
		// The user name stored under "settings" is the text that the activated-for line puts after
		// its label.
		context.getSharedPreferences("settings", 0).edit().putString("userName", "ramesh01").commit();
		// With this brand and a blank marketed-by value, the screen hides marketed_by and shows a
		// brand-based developed-by text. The table update must happen before buildActivity,
		// because the screen reads the row only at creation.
		appInfo("Minister", "", " ");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("[Search, Lists, Survey, Other, Language]", tiles(main).toString());
		assertEquals("Minister Election", text(main, R.id.developed_by));
		assertEquals(View.GONE, main.findViewById(R.id.marketed_by).getVisibility());
		assertEquals("Municipal Election 2027", text(main, R.id.election_name));
		assertEquals("Kothrud Assembly", text(main, R.id.assembly_name));
		assertEquals("Activated For : ramesh01", text(main, R.id.activated_for));
		// In the second case, developer and marketer are non-blank, so both are shown as given,
		// and the Charts tile is still left out.
		appInfo("Sattadhish", "Acme Soft", "Acme Sales");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("[Search, Lists, Survey, Other, Language]", tiles(main).toString());
		assertEquals("Acme Soft", text(main, R.id.developed_by));
		assertEquals("Acme Sales", text(main, R.id.marketed_by));
	}

	@Test
	public void choosingMarathiRestartsHomeInMarathi() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((GridView) main.findViewById(R.id.homeGridView)).performItemClick(null, 5, 0);
		// Item 0 of the language dialog is taken as Marathi. Choosing it finishes this activity
		// and starts a replacement.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(main.isFinishing());
		// The replacement is built from the intent the old activity started, so it reads the
		// switched labels. The assembly line joins the stored name with a translated label.
		main = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("मतदार शोध", tiles(main).get(0));
		assertEquals("Kothrud विधानसभा", text(main, R.id.assembly_name));
	}

	@Test
	public void uncaughtErrorOpensCrashReportThatMailsIt() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		// The error is thrown on its own thread so it reaches the uncaught-exception handler in
		// place after MainActivity was built, instead of failing the test thread.
		Thread crashing = new Thread(new Runnable() {
			public void run() {
				throw new IllegalStateException("list broke");
			}
		});
		crashing.start();
		// join ensures the handler has run and started the report activity before the intent is
		// read.
		crashing.join();
		// The report is started from the application rather than an activity, so it is read from
		// the application's shadow.
		Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		String trace = report.getStringExtra("Error");
		assertTrue(trace.contains("IllegalStateException: list broke"));
		SendCrashedReportActivity screen = Robolectric.buildActivity(SendCrashedReportActivity.class, report).setup().get();
		TextView shown = (TextView) screen.findViewById(R.id.textView2);
		assertEquals(trace, shown.getText().toString());
		((ViewGroup) shown.getParent().getParent()).getChildAt(0).performClick();
		Intent mail = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals(trace, mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Updates every row of app_info. Call it before buildActivity, since the activity reads the
	 * table only when created.
	 */
	private void appInfo(String brand, String developedBy, String marketedBy) {
		SQLiteDatabase db = new DBConnection(context).openDataBase();
		db.execSQL("update app_info set brandname = ?, developed_by = ?, marketed_by = ?", new Object[] { brand, developedBy, marketedBy });
		db.close();
	}

	/**
	 * Asks the adapter for each cell directly, so positions not yet laid out on screen are still
	 * counted.
	 */
	private static List<String> tiles(MainActivity main) {
		GridView grid = (GridView) main.findViewById(R.id.homeGridView);
		List<String> labels = new ArrayList<String>();
		View cell = null;
		for (int i = 0; i < grid.getCount(); i++) {
			// The grid hands each cell back for the next position, as it does when scrolling.
			cell = grid.getAdapter().getView(i, cell, grid);
			labels.add(((TextView) cell.findViewById(R.id.grid_item_label)).getText().toString());
		}
		return labels;
	}

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}
}
