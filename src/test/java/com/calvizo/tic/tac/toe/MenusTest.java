/*
 * Checks the navigation chain: the package's launch intent resolves to Men, whose pla view starts
 * you, and you's as1 and as views start onetwo and hardgame. Each check reads the intent that the
 * current screen recorded.
 */
package com.calvizo.tic.tac.toe;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenusTest extends Screens {

	@Test
	public void launcherOpensTheMenuAndPlayOpensTheModePicker() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Men.class.getName(), launcher.getComponent().getClassName());
		// Men is started with the launcher intent itself, as the system would start it.
		start(Men.class, launcher);
		tap(R.id.pla);
		assertEquals(you.class.getName(), started());
	}

	@Test
	public void modePickerOpensTwoPlayersAndTheHardGame() {
		start(you.class);
		tap(R.id.as1);
		assertEquals(onetwo.class.getName(), started());
		// started() removes the intent it reads, so this check sees only the one queued by the tap
		// on as.
		tap(R.id.as);
		assertEquals(hardgame.class.getName(), started());
	}
}
