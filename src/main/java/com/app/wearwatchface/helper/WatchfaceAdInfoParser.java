/*
 * Builds a list of WatchAdInfo records from an ads XML document as SAX callbacks arrive.
 * startElement creates the object for a watch, a banner ad or an innovative ad, or the empty lists
 * that hold these ads. characters collects element text into currentValue. endElement turns that
 * text into the field named by the closing tag, and adds finished ads and watches to their parent
 * lists. The open watch and the open ad are kept in fields between callbacks, so the ads element
 * must come before each watch, and each ad list must open inside a watch before its items.
 */
package com.app.wearwatchface.helper;

import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.BannerAdInfo;
import com.app.wearwatchface.model.InnovativeAdInfo;
import com.app.wearwatchface.model.WatchAdInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WatchfaceAdInfoParser extends DefaultHandler {

	/**
	 * Created when the ads element opens. Each watch is added in document order when its closing
	 * tag is reached; read the list after parsing ends.
	 */
	public ArrayList<WatchAdInfo> list_watchAdInfo;

	WatchAdInfo _currentWatchAdInfo;
	InnovativeAdInfo innovativeAdInfo;
	BannerAdInfo banner_ad;

	String KEY_ADS = "ads";
	String KEY_ADS_WATCH = "watch";
	String KEY_ADS_WATCH_RANK = "rank";
	String KEY_ADS_WATCH_NAME = "name";
	String KEY_ADS_WATCH_MODEL = "model";
	String KEY_ADS_WATCH_TYPE = "watch_type";
	String KEY_ADS_WATCH_PACKAGE = "package";
	String KEY_ADS_WATCH_CATEGORY = "category";
	String KEY_ADS_WATCH_BRAND = "brand";
	String KEY_ADS_WATCH_COST = "cost";
	String KEY_ADS_WATCH_LOGO = "logo";
	String KEY_ADS_WATCH_LOGO_TYPE = "logo_type";

	String KEY_ADS_WATCH_BANNERAD_LIST = "list_banner_ad";
	String KEY_ADS_WATCH_BANNERAD = "banner_ad";
	String KEY_ADS_WATCH_AD_SIZE = "size";
	String KEY_ADS_WATCH_AD_URL = "url";
	String KEY_ADS_WATCH_AD_TITLE = "title";

	String KEY_ADS_WATCH_INNOVATIVEAD_LIST = "list_innovative_ad";
	String KEY_ADS_WATCH_INNOVATIVEAD = "innovative_ad";
	String KEY_ADS_WATCH_BANNERAD_STATUS = "banner_ad_status";
	String KEY_ADS_WATCH_INNOVATIVEAD_STATUS = "innovative_ad_status";
	String KEY_ADS_WATCH_BILLBOARDAD_STATUS = "billboard_ad_status";

	/**
	 * True from an opening tag until the next closing tag, so text that follows a closing tag,
	 * such as whitespace between siblings, is not collected.
	 */
	boolean currentElement = false;
	String currentValue = "";

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		currentElement = true;

		// A second ads element would replace this list and drop the watches added before it.
		if (qName.equals(KEY_ADS)) {
			list_watchAdInfo = new ArrayList<WatchAdInfo>();
		}
		if (qName.equals(KEY_ADS_WATCH)) {
			_currentWatchAdInfo = new WatchAdInfo();
		} else if (qName.equals(KEY_ADS_WATCH_BANNERAD_LIST)) {
			// _currentWatchAdInfo stays null until the first watch opens, so either list element
			// appearing before any watch throws NullPointerException.
			_currentWatchAdInfo.list_banner_ad = new ArrayList<BannerAdInfo>();
		} else if (qName.equals(KEY_ADS_WATCH_INNOVATIVEAD_LIST)) {
			_currentWatchAdInfo.list_innovative_ad = new ArrayList<InnovativeAdInfo>();
		} else if (qName.equals(KEY_ADS_WATCH_INNOVATIVEAD)) {
			innovativeAdInfo = new InnovativeAdInfo();
			innovativeAdInfo.type = KeysInteger.KEY_ADTYPE_INNOVATIVEAD;
		} else if (qName.equals(KEY_ADS_WATCH_BANNERAD)) {
			banner_ad = new BannerAdInfo();
			banner_ad.type = KeysInteger.KEY_ADTYPE_BANNERAD;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);
		currentElement = false;
		if (qName.equals(KEY_ADS_WATCH)) {
			list_watchAdInfo.add(_currentWatchAdInfo);
		} else if (qName.equals(KEY_ADS_WATCH_RANK)) {
			// currentValue is not cleared when an element opens, so whitespace after a parent's
			// opening tag comes before the child's text; trim removes it. A rank that is not an
			// integer makes parseInt throw NumberFormatException, which ends the parse.
			_currentWatchAdInfo.rank = Integer.parseInt(currentValue.trim());
		} else if (qName.equals(KEY_ADS_WATCH_NAME)) {
			_currentWatchAdInfo.name = currentValue.trim();
		} else if (qName.equals(KEY_ADS_WATCH_MODEL)) {
			_currentWatchAdInfo.model = currentValue.trim();
		} else if (qName.equals(KEY_ADS_WATCH_TYPE)) {
			_currentWatchAdInfo.watch_type = currentValue.trim();
		} else if (qName.equals(KEY_ADS_WATCH_PACKAGE)) {
			_currentWatchAdInfo.packageinfo = currentValue.trim();
		} else if (qName.equals(KEY_ADS_WATCH_CATEGORY)) {
			_currentWatchAdInfo.category = currentValue.trim();
		} else if (qName.equals(KEY_ADS_WATCH_BRAND)) {
			_currentWatchAdInfo.brand = currentValue.trim();
		} else if (qName.equals(KEY_ADS_WATCH_COST)) {
			// Only the word paid, in any letter case, marks the watch paid. Any other text,
			// including empty text, gives false.
			_currentWatchAdInfo.isPaid = currentValue.trim().equalsIgnoreCase("paid") ? true : false;
		} else if (qName.equals(KEY_ADS_WATCH_LOGO)) {
			_currentWatchAdInfo.logo = currentValue.trim();
		} else if (qName.equals(KEY_ADS_WATCH_LOGO_TYPE)) {
			_currentWatchAdInfo.logo_type = Integer.parseInt(currentValue.trim());
		} else if (qName.equals(KEY_ADS_WATCH_BANNERAD)) {
			// Adds the finished banner ad to the open watch and clears the reference, so later
			// size, url and title tags go only to an ad that is still open.
			_currentWatchAdInfo.list_banner_ad.add(banner_ad);
			banner_ad = null;
		} else if (qName.equals(KEY_ADS_WATCH_AD_SIZE)) {
			// Both ad kinds use the size, url and title tags. Each value is written to whichever
			// ad is open, and the null checks skip any ad that has already closed. Outside any ad,
			// both references are null and the value is dropped.
			if (banner_ad != null) {
				banner_ad.size = Integer.parseInt(currentValue.trim());
			}
			if (innovativeAdInfo != null) {
				innovativeAdInfo.size = Integer.parseInt(currentValue.trim());
			}
		} else if (qName.equals(KEY_ADS_WATCH_AD_URL)) {
			if (banner_ad != null) {
				banner_ad.url = currentValue.trim();
			}
			if (innovativeAdInfo != null) {
				innovativeAdInfo.url = currentValue.trim();
			}
		} else if (qName.equals(KEY_ADS_WATCH_AD_TITLE)) {
			if (banner_ad != null) {
				banner_ad.title = currentValue.trim();
			}
			if (innovativeAdInfo != null) {
				innovativeAdInfo.title = currentValue.trim();
			}
		} else if (qName.equals(KEY_ADS_WATCH_INNOVATIVEAD)) {
			_currentWatchAdInfo.list_innovative_ad.add(innovativeAdInfo);
			innovativeAdInfo = null;
		} else if (qName.equals(KEY_ADS_WATCH_INNOVATIVEAD_STATUS)) {
			// Status flags are true only for the text true, ignoring case. For example, TRUE gives
			// true and yes gives false.
			_currentWatchAdInfo.innovative_ad_status = currentValue.trim().equalsIgnoreCase("true") ? true : false;
		} else if (qName.equals(KEY_ADS_WATCH_BANNERAD_STATUS)) {
			_currentWatchAdInfo.banner_ad_status = currentValue.trim().equalsIgnoreCase("true") ? true : false;
		} else if (qName.equals(KEY_ADS_WATCH_BILLBOARDAD_STATUS)) {
			_currentWatchAdInfo.billboard_ad_status = currentValue.trim().equalsIgnoreCase("true") ? true : false;
		}
		// Clearing here means each closing tag sees only the text collected since the previous
		// closing tag.
		currentValue = "";

	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (currentElement) {
			// SAX may deliver one element's text in several chunks, so each chunk is appended
			// rather than assigned.
			currentValue = currentValue + new String(ch, start, length);
		}
	}
}
