/*
 * Counts launches in a private SharedPreferences file and, once there have been at least seven
 * launches and three days have passed since the first, shows a dialog that opens the store page.
 * Each app_launched call adds one to the count, records the first launch time if it is missing,
 * commits, and only then checks both thresholds. The dialog's buttons write through the same
 * editor. OK sets the flag that makes every later call return at once, and Cancel sets the count
 * back to zero. isOldInstall is separate and compares the package's timestamps.
 */
package fighting.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Asks the player to rate the game once it has been launched often enough over enough days.
 */
public class AppRater {

	private static final String PREFERENCES_NAME = "apprater";
	private static final String DONT_SHOW_AGAIN = "dontshowagain";
	private static final String LAUNCH_COUNT = "launch_count";
	private static final String DATE_FIRST_LAUNCH = "date_firstlaunch";

	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	public static void app_launched(Context context) {
		// Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone.
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, 0);
		if (preferences.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}

		SharedPreferences.Editor editor = preferences.edit();

		long launchCount = preferences.getLong(LAUNCH_COUNT, 0) + 1;
		editor.putLong(LAUNCH_COUNT, launchCount);

		long dateFirstLaunch = preferences.getLong(DATE_FIRST_LAUNCH, 0);
		// A stored zero means no first launch has been recorded yet. The time is recorded once,
		// and nothing here changes it afterwards.
		if (dateFirstLaunch == 0) {
			dateFirstLaunch = System.currentTimeMillis();
			editor.putLong(DATE_FIRST_LAUNCH, dateFirstLaunch);
		}
		editor.commit();

		// For example, a seventh launch on the first day shows nothing. With DAYS_UNTIL_PROMPT at
		// 3 the wait is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, computed in long because of the
		// 24L.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis()
				>= dateFirstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(context, editor);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
		new AlertDialog.Builder(context)
				.setTitle(R.string.app_name)
				.setMessage(R.string.app_rater)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						editor.putBoolean(DONT_SHOW_AGAIN, true);
						editor.commit();
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					}
				})
				// Later: the count starts over, so the player is asked again after more launches.
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The first launch date is kept, so once the three days have passed, seven
						// more launches bring the prompt back.
						editor.putLong(LAUNCH_COUNT, 0);
						editor.commit();
					}
				})
				.show();
	}

	/**
	 * True when the game was updated over an earlier version rather than freshly installed.
	 */
	public static boolean isOldInstall(Context context) {
		try {
			PackageInfo info = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return info.firstInstallTime != info.lastUpdateTime;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
