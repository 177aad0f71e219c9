/*
 * Static helpers that pick the app's language tag from a stored preference, save a PNG screenshot
 * of an activity to external storage, and open the dialer or an email chooser. The static context
 * field is shared state read by getLanguageTag, so it must be set before that call; the other
 * methods take their Context as a parameter. saveScreenshot reads the screenshot location and the
 * minimum free space from the public static fields on each call.
 */
package com.quavilin.apps.macaudoctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.quavilin.apps.macaudoctor.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public final class AppUtils {
	/**
	 * Minimum free space in KB; saveScreenshot requires strictly more than this.
	 */
	public static long minFreeSpaceKb = 50;
	public static String photoDir = Environment.getExternalStorageDirectory()
			+ "/MacauDoctor";
	public static String screenshotFileName = "screenshot.png";
	public static String screenshotPath = photoDir + File.separator
			+ screenshotFileName;
	public static Context context;

	/**
	 * The preference lang_setting_key holds "0" to follow the system locale, "1" for traditional
	 * Chinese, "2" for simplified Chinese and any other value for English; the chosen locale is
	 * written into the resources' configuration and then mapped to a tag.
	 */
	public static String getLanguageTag() {

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String lang = sp.getString("lang_setting_key", "0");
		String langTag = "en";

		Resources myResources = context.getResources();
		Configuration myConfiguration = myResources.getConfiguration();

		String language;
		String locale;

		// System default: the resources are switched to Locale.getDefault() and the tag comes from
		// the default's language and string form.
		if (lang.equals("0")) {
			language = Locale.getDefault().getLanguage();
			locale = Locale.getDefault().toString();

			if (!language.equals(myConfiguration.locale.getLanguage())
					|| !locale.equals(myConfiguration.locale)) {
				myConfiguration.locale = Locale.getDefault();
				myResources.updateConfiguration(myConfiguration,
						myResources.getDisplayMetrics());
			}
		} else {
			language = myConfiguration.locale.getLanguage();
			locale = myConfiguration.locale.toString();

			if (!language.equals(myConfiguration.locale.getLanguage())
					|| !locale.equals(myConfiguration.locale)) {

				if (lang.equals("1")) {
					myConfiguration.locale = Locale.TRADITIONAL_CHINESE;
				} else if (lang.equals("2")) {
					myConfiguration.locale = Locale.SIMPLIFIED_CHINESE;
				} else {
					myConfiguration.locale = Locale.ENGLISH;
				}

				myResources.updateConfiguration(myConfiguration,
						myResources.getDisplayMetrics());
			}
			// The tag follows the locale just chosen, not the one it replaced.
			language = myConfiguration.locale.getLanguage();
			locale = myConfiguration.locale.toString();
		}

		// Map the chosen language to the tag used by the app
		if (language.equals("zh")) {
			if (locale.equals("zh_CN")) {
				langTag = "zh-Hans";
			} else {
				langTag = "zh-Hant";
			}
		} else if (language.equals("en")) {
			langTag = "en";
		}
		return langTag;
	}

	/**
	 * Returns the package's versionName, or an empty string when it is null, empty or the lookup
	 * throws.
	 */
	private static String getVersionName(Context context) {
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			if ((null != version) && (version.length() > 0)) {
				return version;
			} else {
				version = "";
			}
		} catch (Exception e) {

		}
		return version;
	}

	public static void saveScreenshot(Context context, Activity activity) {
		// Try to check if an SDcard is inserted and if it has enough space
		boolean enoughFreeSpace = false;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// We've got external media
			File externalDir = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(externalDir.getPath());
			long bytesAvailable = (long) stat.getBlockSize()
					* (long) stat.getAvailableBlocks();

			// Integer division rounds down, e.g. 51,200 available bytes give 50 KB, which is not
			// above the 50 KB minimum, so no screenshot is taken.
			if ((bytesAvailable / 1024) > minFreeSpaceKb) {
				enoughFreeSpace = true;
			} else {
				Toast.makeText(context, "SD\u5361\u7a7a\u9593\u4e0d\u8db3", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(context, "\u8acb\u5728\u4f7f\u7528\u8f49\u767c\u529f\u80fd\u4e4b\u524d\u63d2\u5165SD\u5361",
					Toast.LENGTH_SHORT).show();
		}

		if (enoughFreeSpace) {
			View v = activity.getWindow().getDecorView();
			v.setDrawingCacheEnabled(true);
			v.buildDrawingCache();
			Bitmap drawingCache = v.getDrawingCache();

			Rect frame = new Rect();
			activity.getWindow().getDecorView()
					.getWindowVisibleDisplayFrame(frame);
			// The top of the visible frame is taken as the status bar height; the crop starts
			// there and spans the display width and the display height minus that height.
			int statusBarHeight = frame.top;

			Bitmap screenShot = Bitmap.createBitmap(
					drawingCache,
					0,
					statusBarHeight,
					activity.getWindowManager().getDefaultDisplay().getWidth(),
					activity.getWindowManager().getDefaultDisplay().getHeight()
							- statusBarHeight);
			v.destroyDrawingCache();

			String path = photoDir;
			String fileName = screenshotFileName;
			File dir = new File(path);
			// mkdir creates only the last directory level, and an existing screenshot.png at the
			// same path is overwritten.
			if (!dir.exists()) {
				dir.mkdir();
			}
			try {
				FileOutputStream out = new FileOutputStream(path
						+ File.separator + fileName);
				// PNG is lossless, so the quality value 90 does not change the output.
				screenShot.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.flush();
				out.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Opens the dialer with the number filled in rather than placing the call; any failure to
	 * start an activity is ignored.
	 */
	public static void dialPhone(Context context, String phoneNumber) {
		try {
			context.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri
					.parse("tel://" + phoneNumber)));
		} catch (Exception e) {
		}
	}

	public static void sendEmail(Context context, String emailTo,
			String subject, String content) {
		final String[] recipients = { emailTo };
		// Five newlines, then the app name, " Android v" and the result of getVersionName; an
		// empty version leaves the line ending in v.
		String signature = "\n\n\n\n\n"
				+ context.getResources().getString(R.string.app_name)
				+ " Android " + "v" + AppUtils.getVersionName(context);
		content = content + signature;
		final Intent email = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type narrows the chooser to apps that handle email messages.
		email.setType("message/rfc822");
		email.putExtra(Intent.EXTRA_EMAIL, recipients);
		email.putExtra(Intent.EXTRA_CC, "cc");
		email.putExtra(Intent.EXTRA_SUBJECT, subject);
		email.putExtra(Intent.EXTRA_TEXT, content);
		context.startActivity(Intent.createChooser(email, context.getResources()
				.getString(R.string.choosemail)));
	}
}
