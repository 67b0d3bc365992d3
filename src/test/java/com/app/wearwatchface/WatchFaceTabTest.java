/*
 * Exercises the watch face tab that home opens on: the face's name and model, its menu blocks, and
 * the texts the live face view draws. It then covers the customization, ambient, weather,
 * auto-update and tutorial controls. Controls are found by their visible text and clicked, and
 * results are checked in views, drawn texts, toasts, preferences and stored settings. Several
 * controls report back through the main looper, so those checks go through waitUntil.
 */
package com.app.wearwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.WatchFaceSettingHandler;
import com.app.wearwatchface.handler.WatchfaceInformationProvider;
import com.app.wearwatchface.ui.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The watch face tab, its menus and settings, and the tutorial dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceTabTest extends AppTestBase {

	@Test
	public void theFaceIsDrawnLiveUnderItsNameWithItsMenus() {
		HomeActivity home = launchHome().get();
		View root = home.getWindow().getDecorView();
		assertNotNull(find(root, v -> v instanceof TextView && "Acme Watch".contentEquals(((TextView) v).getText())));
		assertNotNull(find(root, v -> v instanceof TextView && "DWA-D09".contentEquals(((TextView) v).getText())));
		assertNotNull(find(root, v -> v instanceof TextView && "Dual Needle".contentEquals(((TextView) v).getText())));
		for (String block : new String[] { "Information", "Update changes", "Customization", "Ambient mode" }) {
			assertNotNull(block, find(root, v -> v instanceof TextView && v.isShown() && block.contentEquals(((TextView) v).getText())));
		}
		// The seeded face leaves menu 3 hidden, so no weather block appears; the weather test
		// below switches it on directly in the database.
		assertEquals(null, find(root, v -> v instanceof TextView && "Weather".contentEquals(((TextView) v).getText())));
		List<String> texts = drawnTexts(home);
		// Expected texts come from the same formatter helper and the current clock: the weekday
		// upper-cased, the day of month, and the 12-hour time.
		assertTrue(texts.toString(), texts.contains(WatchfaceInformationProvider.getCurrentDateTimeByFormat("E").toUpperCase()));
		assertTrue(texts.toString(), texts.contains(WatchfaceInformationProvider.getCurrentDateTimeByFormat("dd")));
		assertTrue(texts.toString(), texts.contains(WatchfaceInformationProvider.getCurrentDateTimeByFormat("hh:mm")));
		// With no battery level stored yet, the face draws "x" in its place.
		assertTrue("no device battery stored yet: " + texts, texts.contains("x"));
	}

	@Test
	public void choosingWearStoresItAndTheFaceDrawsTheWearBattery() {
		HomeActivity home = launchHome().get();
		// These preferences make the app treat a watch as connected, so choosing Wear is accepted
		// with no real pairing.
		AppPreferenceManagerHandler.setWearDeviceConnectionEstablished(home, true);
		AppPreferenceManagerHandler.setCurrentWearModel(home, "Moto 360");
		button(home, "Wear").performClick();
		// A battery message of 57 from the watch should make the face draw "57%".
		wearMessage(KeysStringHandler.getInstance().KEY_SENDDATA_TODEVICE_WEARBATTERY, "57");
		waitUntil("the face redraws with the wear battery", () -> drawnTexts(home).contains("57%"));
		assertTrue(button(home, "Wear").isSelected());
		assertFalse(button(home, "Device").isSelected());
		// Face id 1 is the face seeded by launchHome; config 4 holds its Device or Wear choice.
		int setting_id = DatabaseHandler.getDatabaseInstance(home).getWatchFaceSettingIDByWatchfaceID(1);
		assertEquals("Wear", WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(home, setting_id, 4));
	}

	@Test
	public void ambientPreviewDrawsTheChosenAmbientFace() {
		HomeActivity home = launchHome().get();
		button(home, "Preview").performClick();
		assertTrue(button(home, "Preview").isSelected());
		List<String> custom = drawnTexts(home);
		// In preview, the custom ambient face draws two texts, the first being the 12-hour time.
		assertEquals(2, custom.size());
		assertEquals(WatchfaceInformationProvider.getCurrentDateTimeByFormat("hh:mm"), custom.get(0));
		button(home, "Digital 24h").performClick();
		// The default 24-hour ambient face draws only the time, so the whole list must equal that
		// single text.
		waitUntil("the face redraws the default 24 hour ambient face",
				() -> drawnTexts(home).equals(List.of(WatchfaceInformationProvider.getCurrentDateTimeByFormat("HH:mm"))));
		button(home, "Preview").performClick();
		// A second Preview click turns preview off; more than three texts means the full face is
		// drawn again.
		waitUntil("the face is drawn in full again", () -> drawnTexts(home).size() > 3);
	}

	@Test
	public void aFaceShowingWeatherShowsTheStoredWeatherInCelsiusOrFahrenheit() throws Exception {
		launchHome();
		// The seeded face hides menu 3. Making it visible, storing weather, then launching again
		// makes the tab build the weather block from the stored data.
		DatabaseHandler.getDatabaseInstance(context).getWritableDatabase().execSQL("UPDATE watchface_menu SET visible = ? WHERE menu_id = ?",
				new Object[] { 1, 3 });
		DatabaseHandler.addWeatherDataToDB(context, new JSONObject(LaunchTest.CURRENT), new JSONObject(LaunchTest.forecast()));
		HomeActivity home = launchHome().get();
		TextView temperature = (TextView) home.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todaytemp_value);
		// The test expects 12.5 °C shown as "13" and humidity 81.6 as "81 %". The last forecast
		// day's max of 23 shows as "23", and the day names follow from the fixed timestamps in
		// LaunchTest.forecast.
		assertEquals("13", temperature.getText().toString());
		assertEquals("C", ((TextView) home.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todaytemp_formula)).getText().toString());
		assertEquals("Munich", ((TextView) home.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todayinfo_location)).getText().toString());
		assertEquals("81 %", ((TextView) home.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_todayinfo_info_humidity_value)).getText().toString());
		assertEquals("23", ((TextView) home.findViewById(R.id.txt_weather_day3_max_value)).getText().toString());
		assertEquals("TUE", ((TextView) home.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_prediction_day1_name)).getText().toString());
		assertEquals("THU", ((TextView) home.findViewById(R.id.txt_fragment_watchface_setting_menu_weather_prediction_day3_name)).getText().toString());
		home.findViewById(R.id.btn_fragment_watchface_setting_menu_weather_displayin_farhenhiet).performClick();
		// Fahrenheit values: 12.5 × 9 / 5 + 32 = 54.5, shown as "55", and 23 × 9 / 5 + 32 = 73.4,
		// shown as "73". The stored formula preference becomes 2.
		assertEquals("55", temperature.getText().toString());
		assertEquals("73", ((TextView) home.findViewById(R.id.txt_weather_day3_max_value)).getText().toString());
		assertEquals(2, AppPreferenceManagerHandler.getTempratureFormulaInfo(context));
		home.findViewById(R.id.btn_fragment_watchface_setting_menu_weather_displayin_celscious).performClick();
		assertEquals("13", temperature.getText().toString());
	}

	@Test
	public void autoUpdateTogglesWithItsToasts() {
		HomeActivity home = launchHome().get();
		button(home, "Auto").performClick();
		assertTrue(AppPreferenceManagerHandler.getAutoUpdateStatusByWatchfaceID(home, 1));
		// While auto update is on, the manual send-to-wear entry is disabled.
		assertFalse(home.findViewById(R.id.container_fragment_watchface_setting_menu_updation_sendwear).isEnabled());
		// No watch is paired after freshProcess, so turning auto update on is expected to toast
		// that none is connected. The toast arrives later, hence the wait.
		waitUntil("no watch toast", () -> "No watch connected".equals(ShadowToast.getTextOfLatestToast()));
		button(home, "Auto").performClick();
		assertFalse(AppPreferenceManagerHandler.getAutoUpdateStatusByWatchfaceID(home, 1));
		assertEquals("Auto update off", ShadowToast.getTextOfLatestToast());
		assertTrue(home.findViewById(R.id.container_fragment_watchface_setting_menu_updation_sendwear).isEnabled());
	}

	@Test
	public void howItWorksShowsTheFacePagesAndCloses() {
		HomeActivity home = launchHome().get();
		// Cancel first closes the install dialog shown at start, so its buttons no longer match.
		button(home, "Cancel").performClick();
		button(home, "How it works").performClick();
		assertTrue(home.findViewById(R.id.full_container_dialog_tutorial_include).isShown());
		assertEquals("How it works", ((TextView) home.findViewById(R.id.txt_dialog_tutorial_header)).getText());
		waitUntil("two pages", () -> ((android.support.v4.view.ViewPager) home.findViewById(R.id.pager_tutorial)).getAdapter().getCount() == 2);
		// A dot tagged with the shared tag plus 1 must exist for the second page.
		assertNotNull(home.getWindow().getDecorView().findViewWithTag(KeysStringHandler.getInstance().TAG_TUTORIAL_PAGING_DOT + 1));
		assertFalse(home.findViewById(R.id.container_dialog_tutorial_2).isShown());
		home.findViewById(R.id.container_dialog_tutorial_1).performClick();
		assertFalse(home.findViewById(R.id.full_container_dialog_tutorial_include).isShown());
	}

	@Test
	public void upgradeOpensTheProVersionStorePage() {
		HomeActivity home = launchHome().get();
		button(home, "Cancel").performClick();
		button(home, "Upgrade").performClick();
		assertEquals("Upgrade to pro", ((TextView) home.findViewById(R.id.txt_dialog_tutorial_header)).getText());
		waitUntil("one page", () -> ((android.support.v4.view.ViewPager) home.findViewById(R.id.pager_tutorial)).getAdapter().getCount() == 1);
		// With a single page, the paging dots are hidden.
		assertFalse(home.findViewById(R.id.container_dialog_tutorial_paging_bottom).isShown());
		home.findViewById(R.id.container_dialog_tutorial_2).performClick();
		assertFalse(home.findViewById(R.id.full_container_dialog_tutorial_include).isShown());
		// The tutorial dialog's second button closes it and opens the store page of the pro
		// package.
		assertEquals("android.intent.action.VIEW market://details?id=com.app.wearwatchface.dwad09pro", startedUri(home));
	}
}
