/*
 * Checks what the first launch writes to the app's database and what the weather store keeps,
 * reading results back through Database and the handler classes. CURRENT and forecast() build the
 * JSON that the weather tests pass to DatabaseHandler.addWeatherDataToDB; WatchFaceTabTest reuses
 * both. A launch through launchHome or through the wear configuration intent seeds one face model,
 * and later launches must not add another.
 */
package com.app.wearwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.wearwatchface.database.Database;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.WatchFaceSettingHandler;
import com.app.wearwatchface.model.WeatherInfo;
import com.app.wearwatchface.ui.ConfigurationSplashActivity;
import com.app.wearwatchface.ui.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Launch and the data layer, and the weather store.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

	@Test
	public void launcherSeedsTheFaceAndOpensHome() {
		// The seeded face must have its full model name, the listed menus visible and menu 3
		// hidden, a setting row pointing back at the face, and the stored defaults for config ids
		// 4 and 100.
		launchHome();
		Database db = DatabaseHandler.getDatabaseInstance(context);
		int watchface_id = db.getWatchFaceIdByModel("DWAD09");
		assertTrue(watchface_id > 0);
		assertEquals("DWA-D09", db.getWatchFaceIdByID(watchface_id).model_complete);
		for (int menu_id : new int[] { 0, 1, 4, 6 }) {
			assertTrue("menu " + menu_id, db.checkWatchFaceMenuVisibilityByWatchFaceID(watchface_id, menu_id));
		}
		assertFalse(db.checkWatchFaceMenuVisibilityByWatchFaceID(watchface_id, 3));
		int setting_id = db.getWatchFaceSettingIDByWatchfaceID(watchface_id);
		assertEquals(watchface_id, db.getWatchFaceSettingByID(setting_id).watchface_id);
		assertEquals("Device", WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context, setting_id, 4));
		assertEquals("custom", WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context, setting_id, 100).name);
		assertTrue(db.checkIfAnyWatchFaceHaveFeature(3));
		assertFalse(db.checkIfAnyWatchFaceHaveFeature(5));
	}

	@Test
	public void secondLaunchDoesNotSeedAgain() {
		launchHome();
		// A second launch finds the model already present and adds no row, so the count stays 1.
		launchHome();
		assertEquals(1, DatabaseHandler.getDatabaseInstance(context).getWatchFaceCount());
	}

	@Test
	public void wearConfigurationScreenOpensHome() {
		Intent configure = new Intent("com.google.android.wearable.watchface.action.WEAR_WATCH_FACE_CONFIGURATION")
				.addCategory("com.google.android.wearable.watchface.category.COMPANION_CONFIGURATION").setPackage(context.getPackageName());
		// The manifest must route the companion configuration intent to
		// ConfigurationSplashActivity; resolveActivity checks this before the activity is built.
		assertEquals(ConfigurationSplashActivity.class.getName(), context.getPackageManager().resolveActivity(configure, 0).activityInfo.name);
		ConfigurationSplashActivity splash = Robolectric.buildActivity(ConfigurationSplashActivity.class, configure).setup().get();
		// Runs the posted work so the splash can start Home and finish.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(DatabaseHandler.getDatabaseInstance(context).checkWatchFaceModelAlreadyExist("DWAD09"));
	}

	/**
	 * org.json accepts single quotes and parses numbers given as strings, so the whole fixture
	 * fits in one Java string. The failure test below removes main.sea_level from a copy of it.
	 */
	static final String CURRENT = "{'weather':[{'main':'Rain','description':'light rain','icon':'10d'}],"
			+ "'main':{'temp':'12.5','temp_min':'10','temp_max':'15','pressure':'1012','sea_level':'1020','grnd_level':'1000','humidity':'81.6'},"
			+ "'wind':{'speed':'3.46','deg':'200'},'coord':{'lat':'48.1','lon':'11.6'},'sys':{'country':'DE'},'name':'Munich'}";

	static String forecast() {
		StringBuilder days = new StringBuilder();
		// Builds four days, each 86400 seconds after the one before. Day k has min k and max 20 +
		// k, so the last day's max is 23.
		for (int k = 0; k < 4; k++) {
			days.append(k == 0 ? "" : ",").append("{'dt':'" + (1797249600 + k * 86400) + "','pressure':'1010','humidity':'70','speed':'2','deg':'90',"
					+ "'temp':{'day':'10','night':'5','eve':'8','morn':'6','min':'" + k + "','max':'" + (20 + k) + "'},"
					+ "'weather':[{'main':'Clear','description':'clear sky','icon':'01d'}]}");
		}
		return "{'list':[" + days + "]}";
	}

	@Test
	public void weatherJsonIsStoredAndRead() throws Exception {
		launchHome();
		DatabaseHandler.addWeatherDataToDB(context, new JSONObject(CURRENT), new JSONObject(forecast()));
		WeatherInfo weather = DatabaseHandler.getDatabaseInstance(context).getCompleteWeatherInfo();
		assertEquals("Munich", weather._weatherCityInfo.city_name);
		assertEquals("light rain", weather.currentWeatherInfo.weather_desc);
		assertEquals(12.5f, weather.currentWeatherInfo.weather_temp, 0.001);
		assertEquals(4, weather.forecastByDayList.size());
		assertEquals(23f, weather.forecastByDayList.get(3).forecast_temp_max, 0.001);
		// Stored a second time with only the city changed. The forecast count staying at 4 rather
		// than 8 shows the old rows are replaced, not added to.
		DatabaseHandler.addWeatherDataToDB(context, new JSONObject(CURRENT.replace("Munich", "Berlin")), new JSONObject(forecast()));
		weather = DatabaseHandler.getDatabaseInstance(context).getCompleteWeatherInfo();
		assertEquals("a later fetch replaces the stored weather", "Berlin", weather._weatherCityInfo.city_name);
		assertEquals(4, weather.forecastByDayList.size());
	}

	@Test
	public void weatherJsonMissingARequiredKeyStoresNothing() throws Exception {
		launchHome();
		JSONObject current = new JSONObject(CURRENT);
		current.getJSONObject("main").remove("sea_level");
		// With one key missing, the call is expected to throw before writing anything, leaving no
		// city row and no current weather.
		assertThrows(JSONException.class, () -> DatabaseHandler.addWeatherDataToDB(context, current, new JSONObject(forecast())));
		assertEquals(0, DatabaseHandler.getDatabaseInstance(context).getWeatherCityInfoCount());
		assertNull(DatabaseHandler.getDatabaseInstance(context).getCompleteWeatherInfo().currentWeatherInfo);
	}
}
