/*
 * Checks how the app handles the feed served by the inherited adFeedServer. It covers the feed
 * being parsed and stored, listed in the more designs tab minus installed packages, shown in the
 * innovative ad dialog and rotated through the settings billboard. It also checks that a stopped
 * server or bad XML stores nothing. Each test drives a real HomeActivity from launchHome and waits
 * with waitUntil, since the feed's effects appear only after startup.
 */
package com.app.wearwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wearwatchface.handler.AppContentHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/**
 * The ad feed, the more designs tab, the innovative ad and the billboard.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFeedTest extends AppTestBase {

	/**
	 * The innovative ad footer button turning visible is the signal that the feed has been
	 * handled, so tests needing feed data start here.
	 */
	static HomeActivity homeWithFeed(AdFeedTest test) {
		HomeActivity home = test.launchHome().get();
		waitUntil("the feed has arrived", () -> home.findViewById(R.id.img_btn_home_footer_innovativead).getVisibility() == View.VISIBLE);
		return home;
	}

	@Test
	public void feedIsStoredAndFlagged() throws Exception {
		// Polls the update flag for up to 10 s in 10 ms steps, then asserts it, so a slow fetch
		// fails on a false flag rather than hanging.
		launchHome();
		long end = System.currentTimeMillis() + 10000;
		while (!AppPreferenceManagerHandler.getWatchfaceAdUpdateStatus(context) && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertTrue(AppPreferenceManagerHandler.getWatchfaceAdUpdateStatus(context));
		ArrayList<WatchAdInfo> ads = DatabaseHandler.getDatabaseInstance(context).getAllWatchAdInfo();
		// Expected values match the feed this server delivers: three designs, the first with two
		// banner ads and the second marked paid.
		assertEquals(3, ads.size());
		assertEquals("Amber Chrono", ads.get(0).name);
		assertEquals(2, ads.get(0).list_banner_ad.size());
		assertTrue(ads.get(1).isPaid);
		// The innovative ads come from a separate query, whose first entry is the name the dialog
		// test later expects after New:.
		assertEquals("Teal Digital", DatabaseHandler.getDatabaseInstance(context).getAllInnovativeAdInfo(context).get(0).name);
	}

	@Test
	public void moreDesignsListsTheDesignsNotInstalled() {
		// Registering bluesport as installed through the shadow package manager removes that
		// design from the list, so three feed entries give two rows.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.watchface.bluesport";
		shadowOf(context.getPackageManager()).installPackage(installed);
		HomeActivity home = homeWithFeed(this);
		home.findViewById(R.id.container_btn_home_footer_moredesign).performClick();
		ViewGroup list = (ViewGroup) home.findViewById(R.id.container_fragment_moredesign);
		// isShown makes the wait also cover the tab being on screen, not only the rows existing.
		waitUntil("two rows", () -> list.getChildCount() == 2 && list.isShown());
		View row = list.getChildAt(0);
		assertEquals("Amber Chrono", ((TextView) row.findViewById(R.id.txt_listitem_moredesign_title)).getText());
		assertEquals("Chronograph", ((TextView) row.findViewById(R.id.txt_listitem_moredesign_category)).getText());
		assertEquals("DWA-C01", ((TextView) row.findViewById(R.id.txt_listitem_moredesign_model)).getText());
		assertEquals("Teal Digital", ((TextView) list.getChildAt(1).findViewById(R.id.txt_listitem_moredesign_title)).getText());
		// The logo arrives after the rows do; the row click below is made only once the logo is in
		// place.
		waitUntil("the logo is loaded", () -> ((ImageView) row.findViewById(R.id.img_listitem_moredesign_icon)).getDrawable() != null);
		row.findViewById(R.id.container_moredesign_listitem).performClick();
		// A click on the row and a click on the install button each open the store details page
		// for that row's package.
		assertEquals("android.intent.action.VIEW market://details?id=com.example.watchface.amberchrono", startedUri(home));
		list.getChildAt(1).findViewById(R.id.btn_listitem_moredesign_install).performClick();
		assertEquals("android.intent.action.VIEW market://details?id=com.example.watchface.tealdigital", startedUri(home));
		home.findViewById(R.id.btn_fragment_moredesign_viewall).performClick();
		// View all runs a store search by publisher; the space in the name stays unencoded in the
		// expected string.
		assertEquals("android.intent.action.VIEW market://search?q=pub:Acme Watch Faces", startedUri(home));
	}

	@Test
	public void innovativeAdDialogOpensTheAdsStorePage() {
		HomeActivity home = homeWithFeed(this);
		// Presses Cancel through the base class helper before the footer is used.
		button(home, "Cancel").performClick();
		home.findViewById(R.id.container_btn_home_footer_innovativead).performClick();
		assertTrue(home.findViewById(R.id.full_container_dialog_innovative_ad_include).isShown());
		assertEquals("New: Teal Digital", ((TextView) home.findViewById(R.id.txt_dialog_innovative_ad_header)).getText());
		waitUntil("the ad image is loaded", () -> ((ImageView) home.findViewById(R.id.img_dialog_innovative_ad)).getDrawable() != null);
		home.findViewById(R.id.img_dialog_innovative_ad).performClick();
		// One click on the ad image both hides the dialog and opens the ad's store page.
		assertTrue(!home.findViewById(R.id.full_container_dialog_innovative_ad_include).isShown());
		assertEquals("android.intent.action.VIEW market://details?id=com.example.watchface.tealdigital", startedUri(home));
	}

	/**
	 * Samples the centre pixel of the billboard's current bitmap. The value 0 stands for no bitmap
	 * yet, and it equals neither expected colour, since both parse with full alpha.
	 */
	static int billboardColor(HomeActivity home) {
		ImageView billboard = (ImageView) home.findViewById(R.id.img_fragment_app_setting_menu_shop_billboard);
		if (!(billboard.getDrawable() instanceof BitmapDrawable)) {
			return 0;
		}
		Bitmap bitmap = ((BitmapDrawable) billboard.getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/**
	 * Native graphics mode gives the decoded banner bitmaps real pixels for billboardColor to
	 * read.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void billboardShowsTheBannerAdsInTurn() {
		HomeActivity home = homeWithFeed(this);
		home.findViewById(R.id.container_btn_home_footer_setting).performClick();
		// Three waits in sequence, first banner, second, then first again, show that the billboard
		// cycles through both banners rather than stopping on one.
		waitUntil("the first banner", () -> billboardColor(home) == Color.parseColor("#e67e22"));
		waitUntil("the second banner", () -> billboardColor(home) == Color.parseColor("#16a085"));
		waitUntil("the first banner again", () -> billboardColor(home) == Color.parseColor("#e67e22"));
	}

	@Test
	public void withTheServerDownOrAFeedThatDoesNotParseNothingIsStored() throws Exception {
		// With the server stopped the feed fetch cannot succeed; the 300 ms pause gives startup
		// time to attempt it before the checks.
		adFeedServer.stop();
		launchHome();
		Thread.sleep(300);
		// A non-numeric rank makes the whole parse return null, while an empty ads element still
		// parses to a non-null result.
		assertEquals(null, AppContentHandler.getAppContentInfoInstance().parseWearWatchAdFile("<ads><watch><rank>one</rank></watch></ads>"));
		assertNotNull(AppContentHandler.getAppContentInfoInstance().parseWearWatchAdFile("<ads></ads>"));
		// Non-XML fed straight to addWatchAdToDB leaves the count at 0, and with the server down
		// no feed was stored either.
		DatabaseHandler.addWatchAdToDB(context, "not xml");
		assertEquals(0, DatabaseHandler.getDatabaseInstance(context).getAllWatchAdInfoCount());
	}
}
