/*
 * Writes a log message to Android logcat under the tag REALM, mapping the level to a logcat
 * priority. Printf-style arguments are formatted with the US locale. Messages of 4000 characters
 * or more are split at newlines, and lines are further cut into pieces of at most 4000 characters.
 */
package app.realm.support;

import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

import loglevel.LogLevels;

import text.StringUtils;

public final class RealmLogger {

	public final void log(int level, String str, Object... args) {
		String formatted;
		if (str == null || str.length() == 0) {
			formatted = "";
		} else if (args.length == 0) {
			formatted = str;
		} else {
			Locale locale = Locale.US;
			formatted = String.format(locale, str, Arrays.copyOf(args, args.length));
		}

		int TAG_LENGTH = 4000;
		String TAG = "REALM";
		int	length = formatted.length();
		int	priority = LogLevels.priority(level);

		if (length < TAG_LENGTH) {
			if (priority <= 1) Log.v(TAG, formatted);
			else {
				if (priority == 2)	Log.d(TAG, formatted);
				else if (priority == 6)	Log.wtf(TAG, formatted);
				else      Log.println(priority, TAG, formatted);
			}
		} else {
			// Split long messages
			int start = 0;
			while (start < length) {
				int newlineIndex = StringUtils.indexOf(formatted, '\n', start, 4);
				int lineEnd = newlineIndex == -1 ? length : newlineIndex;

				int	end;
				do {
					end = Math.min(lineEnd, start + TAG_LENGTH);
					String chunk = formatted.substring(start, end);

					if (priority <= 1) Log.v(TAG, chunk);
					else if (priority == 2)
						Log.d(TAG, chunk);
					else if (priority == 6) Log.wtf(TAG, chunk);
					else Log.println(priority, TAG, chunk);

					start = end;
				} while (end < lineEnd);

				// Skips the newline that ended the line; if the line ran to the end of the text,
				// start moves past length and the loop stops.
				start = end + 1;
			}
		}
	}
}
