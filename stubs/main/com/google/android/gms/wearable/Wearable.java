/*
 * Stand-in for Google Play services' wearable API, the link to a paired watch, which is a device
 * that cannot be had here. No watch is paired: the connected watches are those named, comma
 * separated, in the system property wearwatchface.wear.nodes (none when it is unset). A message
 * to a connected watch is logged with its node, path and payload and counts as delivered.
 */
package com.google.android.gms.wearable;

import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Wearable {

	public static final String TAG = "Wearable";

	public static final Api API = new Api();

	public static final NodeApi NodeApi = new NodeApi() {
		public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
			final List<Node> nodes = connectedNodes();
			return new PendingResult<GetConnectedNodesResult>() {
				public GetConnectedNodesResult await() {
					return new GetConnectedNodesResult() {
						public List<Node> getNodes() {
							return nodes;
						}

						public Status getStatus() {
							return new Status(true);
						}
					};
				}
			};
		}
	};

	public static final MessageApi MessageApi = new MessageApi() {
		public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
			boolean connected = false;
			for (Node node : connectedNodes()) {
				connected |= node.getId().equals(nodeId);
			}
			final Status status = new Status(connected && client.isConnected());
			if (status.isSuccess()) {
				Log.i(TAG, "message to " + nodeId + " path " + path + " payload " + new String(data, StandardCharsets.UTF_8));
			}
			return new PendingResult<SendMessageResult>() {
				public SendMessageResult await() {
					return new SendMessageResult() {
						public Status getStatus() {
							return status;
						}
					};
				}
			};
		}
	};

	static List<Node> connectedNodes() {
		List<Node> nodes = new ArrayList<Node>();
		for (final String name : System.getProperty("wearwatchface.wear.nodes", "").split(",")) {
			if (name.trim().length() > 0) {
				nodes.add(new Node() {
					public String getId() {
						return name.trim();
					}

					public String getDisplayName() {
						return name.trim();
					}
				});
			}
		}
		return nodes;
	}
}
