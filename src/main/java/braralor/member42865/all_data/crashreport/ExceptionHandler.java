package braralor.member42865.all_data.crashreport;

import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Opens the crash report screen with the stack trace of an uncaught error, from an Activity or a
 * Service.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
	private final Context context;

	public ExceptionHandler(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		StringWriter stackTrace = new StringWriter();
		exception.printStackTrace(new PrintWriter(stackTrace));
		Intent intent = new Intent(context, SendCrashedReportActivity.class);
		intent.putExtra("Error", stackTrace.toString());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
