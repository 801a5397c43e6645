/*
 * Prints a scripted session: run opens the first screen, then for each name in the taps property
 * it clicks that view, lets the main looper run, and prints any new toast, the sounds played, and
 * either the newly started screen or the board. open, sounds, board and cells all read the current
 * screen, and board reads res, which run sets before the first open.
 */
package com.calvizo.tic.tac.toe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start. On a device Android starts the launcher activity from the manifest and delivers the
 * user's taps; here this driver does that host's part under Robolectric, and nothing more.
 * It starts the launcher activity (or -Dscreen=Activity by an explicit intent), clicks each view
 * named in -Dtaps on the current screen and prints what the user sees and hears:
 * mvn -q test -Dtest=Play -Dtaps="pla as1 _1_2 _3_3"
 */
@RunWith(RobolectricTestRunner.class)
public class Play extends Screens {

	/**
	 * Set in run before the first board() call, which needs it to turn ids back into names.
	 */
	private Resources res;

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		String pkg = context.getPackageName();
		res = context.getResources();
		String name = System.getProperty("screen", "");
		// An empty screen property selects the launch intent; otherwise the property is a class
		// name relative to the package, e.g. onetwo becomes the package name plus ".onetwo".
		open(name.isEmpty() ? context.getPackageManager().getLaunchIntentForPackage(pkg)
				: new Intent().setClassName(pkg, pkg + "." + name));
		// An empty or blank property still splits into one empty string, which the check below
		// skips.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty()) {
				continue;
			}
			// getIdentifier returns 0 for an unknown name, and findViewById returns null for an id
			// missing from this screen; both cases are reported and the tap is skipped.
			int id = res.getIdentifier(tap, "id", pkg);
			View view = id == 0 ? null : screen.findViewById(id);
			if (view == null) {
				System.out.println("no view " + tap + " on " + screen.getClass().getSimpleName());
				continue;
			}
			System.out.println("tap " + tap);
			// The count is taken before the click, so only toasts that this click produced are
			// printed.
			int toasts = ShadowToast.shownToastCount();
			view.performClick();
			// Idling runs the work the click posted to the main looper before its effects are
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("toast " + ShadowToast.getTextOfLatestToast());
			}
			sounds();
			// getNextStartedActivity removes the intent it returns, so each started screen is
			// opened once, and open prints that screen's own board.
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null) {
				open(next);
			} else {
				board();
			}
		}
	}

	private void open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		start(type, intent);
		System.out.println("screen " + type.getSimpleName());
		board();
	}

	private void sounds() throws ReflectiveOperationException {
		SoundPool pool;
		try {
			pool = soundPool();
		} catch (NoSuchFieldException e) {
			return;
		}
		// Every R.raw constant is checked, and clearPlayed afterwards keeps a sound from being
		// printed again after a later tap.
		for (Field raw : R.raw.class.getFields()) {
			if (shadowOf(pool).wasResourcePlayed(raw.getInt(null))) {
				System.out.println("sound " + raw.getName());
			}
		}
		shadowOf(pool).clearPlayed();
	}

	private void board() {
		StringBuilder line = new StringBuilder();
		cells(screen.getWindow().getDecorView(), line);
		if (line.length() > 0) {
			System.out.println("board" + line);
		}
	}

	private void cells(View view, StringBuilder line) {
		Drawable background = view.getBackground();
		// Only ImageViews whose background was created from a drawable resource are printed, as
		// id=drawable, e.g. " _1_2=x".
		if (view instanceof ImageView && background != null) {
			int drawable = shadowOf(background).getCreatedFromResId();
			if (drawable > 0 && "drawable".equals(res.getResourceTypeName(drawable))) {
				line.append(' ').append(res.getResourceEntryName(view.getId()))
						.append('=').append(res.getResourceEntryName(drawable));
			}
		}
		// Depth-first recursion from the decor view prints cells in layout order.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				cells(group.getChildAt(i), line);
			}
		}
	}
}
