/*
 * Checks a first start from blank shared state. The splash screen, given its required permissions,
 * creates the database, loads the labels and hands off to the activation screen. That work
 * finishes asynchronously, so the test polls the main looper and the started-activity queue.
 */
package braralor.member42865.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import braralor.member42865.all_data.activation.Activation;
import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.model.BraralorLabels;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void startSetsUpDatabaseAndOpensActivation() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A fresh label holder stops labels left in this static field by earlier tests from
		// satisfying the final assertion; only the splash work can fill it.
		BaseActivity.braralorLabels = new BraralorLabels();
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class);
		// Grants the activity's own permission list before setup runs, so the grant always matches
		// what the activity asks for.
		shadowOf(app).grantPermissions(splash.get().permisionsRequired);
		splash.setup();
		Intent next = null;
		// Polls for about ten seconds at most (100 rounds of 100 ms), idling the main looper so
		// posted results run, until an activity start appears.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(Activation.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());
		assertTrue(new DBConnection(app).getDatabaseFile().exists());
		assertEquals("Search", BaseActivity.braralorLabels.get("search"));
	}
}
