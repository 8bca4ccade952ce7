/*
 * Robolectric tests for the settings screens. They check that each settings row opens its own
 * screen and that the activation row hands over to Activation. They also check that deleting a
 * part removes its voters, that SMS and print check marks last through a recreate, and that two
 * screens show their fixed texts. setUp gives each test a freshly created database with language
 * and label data, and saveParts loads voter data from JSON files for the test that needs it.
 */
package braralor.member42865.all_data.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileReader;
import java.util.Arrays;

import braralor.member42865.all_data.R;
import braralor.member42865.all_data.activation.Activation;
import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.help.VoterHelpActivity;
import braralor.member42865.all_data.model.VoterBean;
import braralor.member42865.all_data.net.AppInfoFromServer;
import braralor.member42865.all_data.net.AssemblyPartFromServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	/**
	 * JUnit makes a new test instance per test, so these fields, the DAO included, are built
	 * before setUp creates the database.
	 */
	Context context = RuntimeEnvironment.getApplication();
	VoterDao dao = new VoterDao(context);

	@Before
	public void setUp() throws Exception {
		// The database is created first, then the DAO fills in its language and label data.
		new DBConnection(context).createDataBase();
		dao.initializeLanguageAndLable();
	}

	/** Saves the panel stand-in's parts 1/1 and 1/2 with their voters. */
	public static void saveParts(VoterDao dao) throws Exception {
		// Relative paths, so they resolve against the working directory of the test run. Each part
		// listed in the customer file has its voters read from voters/1_<part_no>.json, e.g. part
		// 2 from voters/1_2.json.
		String data = "stubs/panel/data/";
		for (AssemblyPartFromServer part : new Gson().fromJson(new FileReader(data + "customers/42865.json"),
				AppInfoFromServer.class).assemblly_parts)
			dao.saveVoters(part, Arrays.asList(new Gson().fromJson(
					new FileReader(data + "voters/1_" + part.part_no + ".json"), VoterBean[].class)));
	}

	@Test
	public void everyRowOpensItsScreen() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListView list = (ListView) settings.findViewById(R.id.listsListView);
		// Class names relative to the app package, in row order: row i must start screens[i].
		String[] screens = { "searchvoter.AdvanceSearchVoterActivity", "data.MasterDataImportActivityOnline",
				"data.UpdateMasterDataActivityOnline", "settings.SMSSettingsActivity", "settings.PrintSettingsActivity",
				"settings.PhotosActivity", "settings.DeleteVotersActivity", "data.BackupActivity",
				"data.RestoreActivity", "activation.Activation", "activation.TermsCondition" };
		// Comparing the count makes an added or removed row fail the test, not just a reordered
		// one.
		assertEquals(screens.length, list.getCount());
		for (int i = 0; i < screens.length; i++) {
			// getNextStartedActivity pops the intent, so each pass sees only the activity its own
			// click started.
			list.performItemClick(null, i, i);
			assertEquals("braralor.member42865.all_data." + screens[i],
					shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void activationAsksAgainAfterReactivate() {
		// With the app already activated, row 9 (activation.Activation in the list above) must
		// close settings. The Activation screen opened from that intent must then stay open and
		// start nothing else.
		dao.activateApp("1", "tester", "9876543210", "", "Ramesh");
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		((ListView) settings.findViewById(R.id.listsListView)).performItemClick(null, 9, 9);
		assertTrue(settings.isFinishing());
		Activation activation = Robolectric.buildActivity(Activation.class,
				shadowOf(settings).getNextStartedActivity()).setup().get();
		assertFalse(activation.isFinishing());
		assertEquals(null, shadowOf(activation).getNextStartedActivity());
	}

	@Test
	public void deletedPartLeavesNoVoter() throws Exception {
		saveParts(dao);
		ListView list = (ListView) Robolectric.buildActivity(DeleteVotersActivity.class).setup().get()
				.findViewById(R.id.listsListView);
		// Parts 1 and 2 are saved, so the list starts with two rows.
		assertEquals("Kothrud - 1 Kothrud", list.getItemAtPosition(0));
		list.performItemClick(null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the dialog's positive button before the list and database are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getCount());
		assertEquals("Kothrud - 2 Paud", list.getItemAtPosition(0));
		// Only part 1's voters go; part 2's are still there.
		assertEquals(0, dao.getVotersBy("part_no", "1").size());
		assertTrue(dao.getVotersBy("part_no", "2").size() > 0);
	}

	@Test
	public void checkMarksSurviveReopening() {
		// The same check runs on both screens, which share the settings_ListView id.
		for (Class<? extends Activity> screen : Arrays.asList(SMSSettingsActivity.class, PrintSettingsActivity.class)) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			ListView list = (ListView) controller.get().findViewById(R.id.settings_ListView);
			// Recording the starting state lets the test pass whatever the defaults are, since it
			// only expects each row to be flipped.
			boolean[] before = { list.isItemChecked(1), list.isItemChecked(6) };
			list.performItemClick(null, 1, 1);
			list.performItemClick(null, 6, 6);
			// recreate destroys and rebuilds the activity, so the list must be looked up again in
			// the new instance. Row 2 was never clicked and is expected to be checked.
			list = (ListView) controller.recreate().get().findViewById(R.id.settings_ListView);
			assertEquals(!before[0], list.isItemChecked(1));
			assertEquals(!before[1], list.isItemChecked(6));
			assertTrue(list.isItemChecked(2));
		}
	}

	@Test
	public void nishaniAndHelpShowTheirTexts() {
		ViewGroup nishani = (ViewGroup) Robolectric.buildActivity(NishaniActivity.class).setup().get()
				.findViewById(android.R.id.content);
		// The first view under the content root must hold the symbol and party text.
		assertEquals("Symbol : Lotus\nParty Name : Janata Party",
				((TextView) nishani.getChildAt(0)).getText().toString());
		// VoterHelpActivity's content is wrapped in one more ViewGroup, so its text is one level
		// deeper.
		ViewGroup help = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(VoterHelpActivity.class).setup().get()
				.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) help.getChildAt(0)).getText().toString().startsWith("Search: find a voter by name"));
	}
}
