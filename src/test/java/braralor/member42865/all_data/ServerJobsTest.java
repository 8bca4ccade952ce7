/*
 * Robolectric tests of the network jobs, run against a local PanelServer. The server serves a
 * temporary copy of stubs/panel/data, so tests can edit the JSON files without touching the stubs.
 * setUp points the app at the server through the panel.server system property, and tearDown stops
 * it. The work runs on AsyncTask, so each step is followed by settle, which drains the serial
 * executor and the main looper before assertions run. The tests cover a first download,
 * version-driven updates that keep survey answers, photo download, activation upload, splash image
 * sync, and label sync both online and offline.
 */
package braralor.member42865.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import braralor.member42865.all_data.adapters.VoterArrayAdapter;
import braralor.member42865.all_data.data.DataUpdateCheckService;
import braralor.member42865.all_data.data.MasterDataImportActivityOnline;
import braralor.member42865.all_data.data.UpdateMasterDataActivityOnline;
import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.VoterBean;
import braralor.member42865.all_data.settings.PhotosActivity;
import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Application app;
	VoterDao dao;
	File data;
	PanelServer server;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		new DBConnection(app).createDataBase();
		dao = new VoterDao(app);
		dao.initializeLanguageAndLable();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		data = new File(tmp.getRoot(), "data");
		copy(new File("stubs/panel/data"), data);
		server = PanelServer.start(data, 0);
		// The app's server address is taken from this property; the offline test overrides it with
		// an unreachable address.
		System.setProperty("panel.server", server.base());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Copies a tree recursively. mkdirs on the parent creates each target folder first. Files.copy
	 * without options refuses an existing target, which a fresh TemporaryFolder never has.
	 */
	static void copy(File from, File to) throws Exception {
		to.getParentFile().mkdirs();
		if (from.isDirectory())
			for (String name : from.list())
				copy(new File(from, name), new File(to, name));
		else
			Files.copy(from.toPath(), to.toPath());
	}

	/**
	 * replaceFirst treats from as a regular expression, which is why the splash test escapes
	 * braces. Only the first match changes, for example one dataversion field.
	 */
	void edit(String file, String from, String to) throws Exception {
		File f = new File(data, file);
		Files.write(f.toPath(), new String(Files.readAllBytes(f.toPath()), "UTF-8").replaceFirst(from, to).getBytes("UTF-8"));
	}

	/** Waits for the AsyncTasks begun so far (and those their results begin), then runs the main looper. */
	static void settle() throws Exception {
		// Each round covers one more link where a task's result starts another task, so a chain
		// deeper than three links would not finish before the assertions run.
		for (int i = 0; i < 3; i++) {
			FutureTask<Void> marker = new FutureTask<Void>(new Runnable() {
				public void run() {
				}
			}, null);
			// SERIAL_EXECUTOR runs tasks one at a time in submission order, so once this empty
			// marker completes, every task queued before it has finished.
			AsyncTask.SERIAL_EXECUTOR.execute(marker);
			marker.get();
			// Idling runs onPostExecute and other posted callbacks, which may queue tasks for the
			// next round.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	void downloadPart1() throws Exception {
		// Opening the import screen fetches the part list from the server, and the stub data
		// offers two parts.
		ListView list = (ListView) Robolectric.buildActivity(MasterDataImportActivityOnline.class).setup().get().findViewById(R.id.listsListView);
		settle();
		assertEquals(2, list.getAdapter().getCount());
		// Downloading the first part sets up the state the other tests build on, and it produces
		// the "1/1 : Total 5" toast.
		list.performItemClick(null, 0, 0);
		settle();
	}

	void runService() throws Exception {
		// Each startCommand call is one run of the update check, with no flags and start id 1.
		Robolectric.buildService(DataUpdateCheckService.class).create().startCommand(0, 1);
		settle();
	}

	@Test
	public void downloadsAPart() throws Exception {
		downloadPart1();
		assertEquals("1/1 : Total 5", ShadowToast.getTextOfLatestToast());
		// An empty search string returns every saved voter: five for this part.
		assertEquals(5, dao.searchVoters("").size());
		assertEquals(1, dao.getDownloadedAssemblyParts().size());
		assertEquals(1, dao.getDownloadedAssemblyParts().get(0).getDataversion());
	}

	@Test
	public void serviceOpensUpdateThatBringsChangedVoters() throws Exception {
		downloadPart1();
		// Survey answers are saved before the update so the test can check that they survive the
		// voter rows being replaced.
		dao.saveSurvey(dao.searchVoters("Ramesh").get(0), "9988776655", "Teacher", "Street light near the temple");
		// Raising dataversion above the stored 1 is what makes the service offer an update. The
		// name change proves the new rows really came down.
		edit("customers/42865.json", "\"dataversion\": 1", "\"dataversion\": 2");
		edit("voters/1_1.json", "\"eFirstName\": \"Ramesh\"", "\"eFirstName\": \"Rajesh\"");
		runService();
		Intent update = shadowOf(app).getNextStartedActivity();
		assertEquals(UpdateMasterDataActivityOnline.class.getName(), update.getComponent().getClassName());
		ListView list = (ListView) Robolectric.buildActivity(UpdateMasterDataActivityOnline.class, update).setup().get().findViewById(R.id.listsListView);
		settle();
		assertEquals("1/1 : Total 5", list.getAdapter().getItem(0));
		// The survey fields turn up on the renamed voter, so the update carries survey data over
		// to the replaced row.
		VoterBean surveyed = (VoterBean) dao.searchVoters("Rajesh").get(0);
		assertEquals("9988776655 Teacher Street light near the temple", surveyed.getMobno1() + " " + surveyed.getProfessionName() + " " + surveyed.getDemands());
		assertEquals(2, dao.getDownloadedAssemblyParts().get(0).getDataversion());
	}

	@Test
	public void photosLandWhereTheVoterRowReadsThem() throws Exception {
		downloadPart1();
		TextView status = (TextView) Robolectric.buildActivity(PhotosActivity.class).setup().get().findViewById(R.id.photoStatus);
		settle();
		assertEquals("Photo 5/5", status.getText().toString());
		// Photos sit under external storage in a folder keyed by the customer number and part 1_1.
		// The adapter gets the same root, so a drawable in its first row shows that writer and
		// reader agree on paths.
		String photosHome = Environment.getExternalStorageDirectory() + "/election/.42865/photos";
		assertTrue(new File(photosHome + "/1_1/v_MHK1234561.jpg").exists());
		VoterArrayAdapter adapter = new VoterArrayAdapter(app, R.layout.voter_view, dao.searchVoters(""), photosHome, dao.getApplicationInformation());
		assertNotNull(((ImageView) adapter.getView(0, null, new FrameLayout(app)).findViewById(R.id.photo)).getDrawable());
	}

	@Test
	public void activationDetailsReachTheServerOnce() throws Exception {
		// Activation details are stored locally first, and the service is what sends them.
		dao.activateApp("D1", "Asha", "9800000000", "asha@example.org", "Ramesh Patil");
		runService();
		// The second run must not send again. The server records each upload in downloads, so the
		// count stays at one, and the settings flag ends up true.
		runService();
		assertEquals(1, server.downloads.size());
		assertEquals("Asha", server.downloads.get(0).get("userName"));
		assertTrue(app.getSharedPreferences("settings", 0).getBoolean("is_import_from_server", false));
	}

	@Test
	public void splashComesAndGoes() throws Exception {
		// The splash file follows the customer JSON: a path downloads it, an empty path deletes
		// it, and restoring the path brings it back.
		File splash = new File(Environment.getExternalStorageDirectory() + "/election/.42865/splash.png");
		runService();
		assertTrue(splash.exists());
		// The braces are escaped because edit's pattern is a regular expression; {base} is literal
		// text in the file.
		edit("customers/42865.json", "\\{base\\}/splash/s1.png", "");
		runService();
		assertFalse(splash.exists());
		edit("customers/42865.json", "\"splash_image_path\": \"\"", "\"splash_image_path\": \"{base}/splash/s1.png\"");
		runService();
		assertTrue(splash.exists());
	}

	@Test
	public void labelSyncReplacesLabels() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// On success, syncLabels replaces the labels and restarts MainActivity so they show, as
		// the started intent and isFinishing confirm.
		main.syncLabels();
		settle();
		assertEquals("Voter Search", BaseActivity.braralorLabels.get("search"));
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void offlineLabelSyncKeepsLabels() throws Exception {
		// This address is expected to refuse connections, so the sync fails. Reloading from the
		// database afterwards still gives the English label, which shows a failed sync leaves the
		// stored labels intact.
		System.setProperty("panel.server", "http://127.0.0.1:1");
		Robolectric.buildActivity(MainActivity.class).setup().get().syncLabels();
		settle();
		dao.initializeLanguageAndLable();
		assertEquals("Search", BaseActivity.braralorLabels.get("search"));
	}
}
