/*
 * Base for the Robolectric tests: start builds an activity and makes it the current screen, which
 * tap, mark, count, started and the sound readers all act on. Every controller is kept so that
 * destroyScreens can end each activity a test started, Men and the others alike.
 */
package com.calvizo.tic.tac.toe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Builds screens as Android does, through their whole life, and reads what the user gets.
 */
abstract class Screens {

	static final String WINNER = "We've got the WINNER!!!";
	/**
	 * Cell ids of layouts ot and twoplayer; the order matters because lastFreeCell scans from the
	 * end and OnetwoTest takes the off-line cells in this order.
	 */
	static final int[] OT = {R.id._1_2, R.id._3_3, R.id._3_2, R.id._2_1, R.id._2_2, R.id._1_1,
			R.id._3_1, R.id._2_3, R.id._1_3};
	static final int[] TWOPLAYER = {R.id._1_21, R.id._3_31, R.id._3_21, R.id._2_11, R.id._2_21,
			R.id._1_11, R.id._3_11, R.id._2_31, R.id._1_31};

	private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
	Activity screen;

	<T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	<T extends Activity> T start(Class<T> type, Intent intent) {
		// setup takes the activity through create, start and resume, as a real launch does, before
		// any tap.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		screen = controller.get();
		return controller.get();
	}

	@After
	public void destroyScreens() {
		for (ActivityController<? extends Activity> controller : controllers) {
			// Each controller goes through pause, stop and destroy, including screens that a later
			// start replaced as the current screen.
			controller.pause().stop().destroy();
		}
	}

	void tap(int... ids) {
		for (int id : ids) {
			screen.findViewById(id).performClick();
		}
	}

	int mark(int id) {
		// getCreatedFromResId returns the drawable resource that the background was built from, so
		// callers compare the result directly with R.drawable ids.
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	int count(int drawable, int[] cells) {
		int n = 0;
		for (int cell : cells) {
			if (mark(cell) == drawable) {
				n++;
			}
		}
		return n;
	}

	int lastFreeCell(int[] cells) {
		// Scans from the last index down, so for TWOPLAYER it tries _1_31 first, then _2_31;
		// callers tap only while some cell is still cl.
		for (int i = cells.length - 1;; i--) {
			if (mark(cells[i]) == R.drawable.cl) {
				return cells[i];
			}
		}
	}

	/**
	 * Taps the last free cell of layout twoplayer, at most nine times, until a toast ends the game,
	 * and returns that toast (null if none came).
	 */
	String playToTheEnd() {
		int toasts = ShadowToast.shownToastCount();
		// The count is reread on every pass, so the loop stops right after the tap that raised a
		// toast, and the nine-tap cap bounds it when no toast comes.
		for (int taps = 0; taps < 9 && ShadowToast.shownToastCount() == toasts; taps++) {
			tap(lastFreeCell(TWOPLAYER));
		}
		return ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
	}

	String started() {
		// Fails the test if the screen started nothing; tests call it only after a tap that is
		// expected to start a screen.
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	SoundPool soundPool() throws ReflectiveOperationException {
		// Reflection reads the screen's private soundPool field; a screen without one throws
		// NoSuchFieldException, which Play catches to skip sounds.
		Field field = screen.getClass().getDeclaredField("soundPool");
		field.setAccessible(true);
		return (SoundPool) field.get(screen);
	}

	boolean played(int raw) throws ReflectiveOperationException {
		return shadowOf(soundPool()).wasResourcePlayed(raw);
	}
}
