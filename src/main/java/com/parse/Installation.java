/*
 * Holds the device's installation record as a ServiceObject. refetch makes a blocking network
 * call, so callers run it on a background thread, as ChannelCheckTask does. Service failures come
 * out as TaskException, and the reply must be a JSON object to pass the cast.
 */
package com.parse;

import org.json.JSONObject;

/**
 * The installation: this device's record on the service. Its "channels" list holds the push
 * channels the device is subscribed to.
 */
final class Installation extends ServiceObject {

	/**
	 * The current installation, to be fetched with refetch().
	 */
	Installation() {
		super(false);
	}

	Installation(boolean dataAvailable) {
		super(dataAvailable);
	}

	/**
	 * Refetches the installation from the service (command "get_installation") and decodes its
	 * fields into this object.
	 */
	final void refetch() throws TaskException {
		try {
			CallContext call = new CallContext("get_installation");
			call.prepare();
			mergeJson(new DecodingContext().factories, (JSONObject) call.perform());
		} catch (ServiceException e) {
			throw new TaskException(e);
		}
	}

}
