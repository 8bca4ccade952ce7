// Stand-in for the phone (not part of the app): launches the app as a phone would and shows the screen it stops on.

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.db.VoterDao;
import panel.PanelServer;

/**
 * The phone: starts the launcher activity (or -Dactivity), grants the permissions asked, runs the
 * services and follows the activities the app starts, then prints and saves the screen it stops on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Phone {
	private static final long QUIET_MS = 5000;

	@Test
	public void start() throws Exception {
		PanelServer panel = PanelServer.start(new File("stubs/panel/data"), 0);
		System.setProperty("panel.server", panel.base());
		Application app = RuntimeEnvironment.getApplication();
		String name = System.getProperty("activity", "");
		Intent intent;
		if (name.isEmpty()) {
			intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		} else {
			// Installed and started before: the database and the labels are there.
			new DBConnection(app).createDataBase();
			new VoterDao(app).initializeLanguageAndLable();
			intent = new Intent().setClassName(app, name);
		}
		Activity screen = launch(intent);
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() - quietSince < QUIET_MS) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = false;
			Intent service = shadowOf(app).getNextStartedService();
			if (service != null) {
				System.out.println("phone: service " + service.getComponent().getClassName());
				Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
				// Every started service intent gets a new service instance that runs onCreate and
				// then onStartCommand, unlike Android, which reuses a running service and calls
				// only onStartCommand again.
				Robolectric.buildService(cls, service).create().startCommand(0, 0);
				busy = true;
			}
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null) {
				busy = true;
				if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()))
					grant(app, screen, next);
				else if (next.getComponent() != null)
					screen = launch(next);
				else
					System.out.println("phone: no app here for " + next);
			}
			if (busy)
				quietSince = System.currentTimeMillis();
			Thread.sleep(100);
		}
		show(screen);
		panel.stop();
	}

	/** Answers a permission request as the phone's permission screen would: all granted. */
	private void grant(Application app, Activity screen, Intent request) {
		String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
		System.out.println("phone: grant " + Arrays.toString(names));
		// All requested permissions are granted without asking, unlike Android, whose dialog lets
		// the user deny some and reports PERMISSION_DENIED for them.
		shadowOf(app).grantPermissions(names);
		int[] results = new int[names.length];
		Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
		Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
		shadowOf(screen).receiveResult(request, Activity.RESULT_OK, answer);
	}

	private Activity launch(Intent intent) throws Exception {
		System.out.println("phone: start " + intent.getComponent().getClassName());
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private void show(Activity screen) throws Exception {
		System.out.println("phone: screen " + screen.getClass().getName() + (screen.isFinishing() ? " (closed)" : ""));
		View decor = screen.getWindow().getDecorView();
		printTexts(decor);
		if (decor.getWidth() == 0) {
			// A window that was never laid out gets a fixed size of 360 by 640 pixels here,
			// whereas a phone lays it out to fit its own display.
			decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, 360, 640);
		}
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File png = new File("target/phone.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("phone: picture " + png.getAbsolutePath());
	}

	private void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			if (text.getText().length() > 0)
				System.out.println("  " + text.getText());
			else if (text.getHint() != null)
				System.out.println("  [" + text.getHint() + "]");
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
