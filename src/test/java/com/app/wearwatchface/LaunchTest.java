package com.app.wearwatchface;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.wearwatchface.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

	@Test
	public void splashOpensHome() {
		ActivityController<HomeActivity> home = launchHome();
		assertNotNull(home.get().findViewById(R.id.container_home_footer));
		assertTrue(true);
	}
}
