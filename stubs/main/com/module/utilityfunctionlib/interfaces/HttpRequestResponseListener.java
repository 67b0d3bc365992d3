/*
 * Stand-in for the maker's utility library (com.module.utilityfunctionlib): HTTP result callbacks.
 */
package com.module.utilityfunctionlib.interfaces;

import org.json.JSONObject;

public interface HttpRequestResponseListener {

	void onHttpResponceCode(int response_code);

	void onHttpResponceRecieve(int response_code, String result_string);

	void onHttpResponceRecieveJson(int response_code, JSONObject result_json);
}
