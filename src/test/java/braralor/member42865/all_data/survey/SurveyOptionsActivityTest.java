/*
 * Robolectric tests for the survey options list, rows 0 to 4: survey search, adding a new voter,
 * sending locations and viewing their history on the map, and listing survey files. setUp creates
 * the database, starts a PanelServer over stubs/panel/data and puts its base address in the
 * panel.server system property. It also grants the location and phone-state permissions and sets a
 * device id, all before the activity is built. tearDown stops the server. Background work is
 * awaited by polling settled up to 100 times.
 */
package braralor.member42865.all_data.survey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import braralor.member42865.all_data.R;
import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.searchvoter.SearchVoterActivity;
import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class SurveyOptionsActivityTest {
	private Application app;
	private PanelServer server;
	private SurveyOptionsActivity activity;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		new DBConnection(app).createDataBase();
		new VoterDao(app).initializeLanguageAndLable();
		server = PanelServer.start(new File("stubs/panel/data"), 0);
		System.setProperty("panel.server", server.base());
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
		// Checked later as the deviceId of the second location the server receives.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
		activity = Robolectric.buildActivity(SurveyOptionsActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void click(int row) {
		shadowOf((ListView) activity.findViewById(R.id.listsListView)).performItemClick(row);
	}

	/** Lets the app's tasks finish until the check holds. */
	private static boolean settled(boolean done) throws InterruptedException {
		// The caller evaluates the check before the call. A false check sleeps 50 ms and idles the
		// main looper; a true one idles once with no sleep. With the loops below giving at most
		// 100 rounds, the wait is about 5 s.
		Thread.sleep(done ? 0 : 50);
		shadowOf(Looper.getMainLooper()).idle();
		return done;
	}

	@Test
	public void surveyOpensSearchInSurveyMode() {
		click(0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SearchVoterActivity.class.getName(), next.getComponent().getClassName());
		// Both extras are strings, not booleans.
		assertEquals("true", next.getStringExtra("SurveyFlag"));
		assertEquals("Survey", next.getStringExtra("listType"));
	}

	@Test
	public void addedNewVoterShowsInList() {
		click(1);
		// The first dialog's positive button leads to a form dialog, read back once the looper has
		// run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		LinearLayout form = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		((EditText) form.getChildAt(0)).setText("Sunita Jadhav");
		((EditText) form.getChildAt(1)).setText("Kothrud");
		((EditText) form.getChildAt(2)).setText("9822000000");
		// After saving, the latest dialog is expected to be the list of new voters, with this one
		// as its only entry.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Sunita Jadhav", ((braralor.member42865.all_data.model.NewVoter) list.getAdapter().getItem(0)).getName());
	}

	@Test
	public void sentLocationsShowInHistory() throws Exception {
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// The second point is sent last, and the history map's camera is expected to end on it.
		double[][] points = { { 18.52, 73.85 }, { 18.5074, 73.8077 } };
		for (double[] p : points) {
			Location l = new Location(LocationManager.GPS_PROVIDER);
			l.setLatitude(p[0]);
			l.setLongitude(p[1]);
			shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
			// Clearing toasts makes the loop wait for this click's reply rather than the previous
			// one.
			ShadowToast.reset();
			click(2);
			// The loop has an empty body, and the send is expected to report the text "true".
			for (int i = 0; !settled(ShadowToast.getTextOfLatestToast() != null) && i < 100; i++);
			assertEquals("true", ShadowToast.getTextOfLatestToast());
		}
		// Index 1 is the second location the server recorded.
		assertEquals("358240051111110", server.locations.get(1).get("deviceId"));

		click(3);
		ViewLocationHistoryActivity history = Robolectric
				.buildActivity(ViewLocationHistoryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		GoogleMap map = ((SupportMapFragment) history.getSupportFragmentManager().findFragmentById(R.id.googleMap)).getMap();
		// The history loads in the background; a zoom of 16 marks that the camera has been set.
		for (int i = 0; !settled(map.getCameraZoom() == 16) && i < 100; i++);
		assertEquals(2, map.getMarkers().size());
		// Delta 0 means the camera target must match the last point exactly.
		assertEquals(18.5074, map.getCameraTarget().latitude, 0);
		assertEquals(73.8077, map.getCameraTarget().longitude, 0);

		// With the server down, a fresh history screen must show the internet error toast.
		server.stop();
		ShadowToast.reset();
		Robolectric.buildActivity(ViewLocationHistoryActivity.class).setup();
		for (int i = 0; !settled(ShadowToast.getTextOfLatestToast() != null) && i < 100; i++);
		assertEquals("Please Check Your Internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void surveyFilesListStandInFiles() throws Exception {
		SQLiteDatabase db = new DBConnection(app).openDataBase();
		// Points the survey file address at the test server; the activity is rebuilt afterwards so
		// it starts with the changed row.
		db.execSQL("update app_info set survey_server_url = ?", new Object[] { server.base() });
		db.close();
		activity = Robolectric.buildActivity(SurveyOptionsActivity.class).setup().get();
		click(4);
		// The file list comes from the server, so the loop waits until a dialog appears.
		for (int i = 0; !settled(ShadowAlertDialog.getLatestAlertDialog() != null) && i < 100; i++);
		CharSequence[] names = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		assertEquals(2, names.length);
		assertEquals("booth_checklist.txt", names[0]);
		assertEquals("ward_survey_form.txt", names[1]);
		// Choosing item 1 must open its file with ACTION_VIEW at base + "/survey/" + name.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(server.base() + "/survey/ward_survey_form.txt", open.getDataString());
	}
}
