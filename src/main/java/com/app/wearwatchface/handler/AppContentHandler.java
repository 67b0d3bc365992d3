/*
 * Builds the watch faces' configuration by parsing a bundled XML asset with DOM, and parses the ad
 * feed with a SAX handler. It is reached through a lazily created, synchronized singleton and
 * keeps no parsed state, so each lookup, including getWatchFaceInfoByModel, reads and parses the
 * asset again. Tutorial page lists are found by taking a face's model from the database and
 * matching it against the parsed configuration. Asset errors become an IllegalStateException,
 * while feed errors become a null result.
 */
package com.app.wearwatchface.handler;

import android.content.Context;

import com.app.wearwatchface.helper.WatchfaceAdInfoParser;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.TutorialInfo;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.app.wearwatchface.model.WatchfaceImageColorSetting;
import com.app.wearwatchface.model.Xml_MenuOption;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;

/**
 * The app's bundled content: the watch faces' configuration asset, their tutorial pages, and the
 * parsing of the ad feed.
 */
public class AppContentHandler {

	public static final String PATH_WATCHFACE_CONFIG = "watchface/watchface_config.xml";

	private static AppContentHandler _AppContentHandler;

	public static synchronized AppContentHandler getAppContentInfoInstance() {
		if (_AppContentHandler == null) {
			_AppContentHandler = new AppContentHandler();
		}
		return _AppContentHandler;
	}

	/**
	 * Every watch face of the configuration asset, with its features, menus, setting choices,
	 * fonts and tutorial pages.
	 */
	public ArrayList<WatchFaceConfigInfo> getAllWatchFaceInfoList(Context context) {
		ArrayList<WatchFaceConfigInfo> list = new ArrayList<WatchFaceConfigInfo>();
		try (InputStream in = context.getAssets().open(PATH_WATCHFACE_CONFIG)) {
			// getElementsByTagName searches all descendants, so every watchface element at any
			// depth is taken, in document order.
			NodeList faces = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("watchface");
			for (int k = 0; k < faces.getLength(); k++) {
				Element face = (Element) faces.item(k);
				WatchFaceConfigInfo info = new WatchFaceConfigInfo();
				info.brand = face.getAttribute("brand");
				info.model_complete = face.getAttribute("model_complete");
				info.name = face.getAttribute("name");
				info.pro_package_id = face.getAttribute("pro_package_id");
				// A face without a description element makes item(0) return null, and the
				// resulting exception is rethrown below as IllegalStateException.
				info.description = face.getElementsByTagName("description").item(0).getTextContent().trim();
				for (Element feature : children(face, "feature")) {
					info.list_feature.add(Integer.parseInt(feature.getAttribute("id")));
				}
				for (Element menu : children(face, "menu")) {
					Xml_MenuOption option = new Xml_MenuOption();
					option.menu_id = Integer.parseInt(menu.getAttribute("id"));
					option.menu_title = menu.getAttribute("title");
					option.visible = Boolean.parseBoolean(menu.getAttribute("visible"));
					info.list_menu.add(option);
				}
				for (Element option : children(face, "option")) {
					// Each choice becomes one setting row carrying its option's config_id, menu_id
					// and title: an option with three choices yields three entries.
					for (Element choice : children(option, "choice")) {
						WatchfaceImageColorSetting setting = new WatchfaceImageColorSetting();
						setting.config_id = Integer.parseInt(option.getAttribute("config_id"));
						setting.menu_id = Integer.parseInt(option.getAttribute("menu_id"));
						setting.title = option.getAttribute("title");
						setting.name = choice.getAttribute("name");
						// A missing type falls back to KEY_DEFAULT, while a missing config_id or
						// menu_id makes parseInt throw and the whole read fail.
						setting.type = choice.hasAttribute("type") ? Integer.parseInt(choice.getAttribute("type")) : KeysInteger.KEY_DEFAULT;
						setting.value = choice.getAttribute("value");
						// Boolean.parseBoolean is true only for "true" in any case; a missing
						// attribute reads as false.
						setting.applied = Boolean.parseBoolean(choice.getAttribute("applied"));
						info.list_setting_option.add(setting);
					}
				}
				for (Element font : children(face, "font")) {
					info.map_font.put(Integer.parseInt(font.getAttribute("id")), font.getAttribute("file"));
				}
				info.list_howitworks = pages(face, "howitworks");
				info.list_upgrade = pages(face, "upgrade");
				list.add(info);
			}
		} catch (Exception e) {
			// Any parse or I/O failure fails the whole read instead of returning a partial list.
			throw new IllegalStateException("Cannot read " + PATH_WATCHFACE_CONFIG, e);
		}
		return list;
	}

	/**
	 * Collects descendants, not only direct children, so tags nested deeper under the parent are
	 * included too.
	 */
	private static ArrayList<Element> children(Element parent, String tag) {
		ArrayList<Element> list = new ArrayList<Element>();
		NodeList nodes = parent.getElementsByTagName(tag);
		for (int k = 0; k < nodes.getLength(); k++) {
			list.add((Element) nodes.item(k));
		}
		return list;
	}

	/**
	 * Pages of every group with that tag are concatenated in document order; only the image
	 * attribute is read.
	 */
	private static ArrayList<TutorialInfo> pages(Element face, String tag) {
		ArrayList<TutorialInfo> list = new ArrayList<TutorialInfo>();
		for (Element group : children(face, tag)) {
			for (Element page : children(group, "page")) {
				TutorialInfo info = new TutorialInfo();
				info.image_path = page.getAttribute("image");
				list.add(info);
			}
		}
		return list;
	}

	/**
	 * The configuration of the watch face with that model (hyphens removed), or null.
	 */
	public WatchFaceConfigInfo getWatchFaceInfoByModel(Context context, String model) {
		for (WatchFaceConfigInfo info : getAllWatchFaceInfoList(context)) {
			// Hyphens are removed and case is ignored: a model_complete of "AB-12" matches "ab12".
			// A null model matches nothing and gives null.
			if (info.model_complete.replace("-", "").equalsIgnoreCase(model)) {
				return info;
			}
		}
		return null;
	}

	private WatchFaceConfigInfo getWatchFaceInfoById(Context context, int watchface_id) {
		// Requires the face id to exist in the database with a model that matches the
		// configuration; otherwise the lookup yields null and the two list getters below
		// dereference it.
		return getWatchFaceInfoByModel(context, DatabaseHandler.getDatabaseInstance(context).getWatchFaceModelByWatchfaceID(watchface_id));
	}

	public ArrayList<TutorialInfo> getAllHowItWorksImagesList(Context context, int watchface_id) {
		return getWatchFaceInfoById(context, watchface_id).list_howitworks;
	}

	public ArrayList<TutorialInfo> getAllUpgradeVersionImagesList(Context context, int watchface_id) {
		return getWatchFaceInfoById(context, watchface_id).list_upgrade;
	}

	/**
	 * The watches of an ad feed; null when the feed cannot be parsed.
	 */
	public ArrayList<WatchAdInfo> parseWearWatchAdFile(String data) {
		try {
			WatchfaceAdInfoParser parser = new WatchfaceAdInfoParser();
			// The handler collects the watches while the SAX parser walks the string; null data or
			// any parse exception ends in a null return.
			SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(data)), parser);
			return parser.list_watchAdInfo;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
