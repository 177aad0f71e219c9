package com.parse;

import org.json.JSONObject;

/**
 * The installation: this device's record on the service. Its "channels" list holds the push
 * channels the device is subscribed to.
 */
final class af extends ai {

	/**
	 * The current installation, to be fetched with c().
	 */
	af() {
		super(false);
	}

	af(boolean dataAvailable) {
		super(dataAvailable);
	}

	/**
	 * Refetches the installation from the service (command "get_installation") and decodes its
	 * fields into this object.
	 */
	final void c() throws y {
		try {
			CallContext call = new CallContext("get_installation");
			call.prepare();
			a(new p().a, (JSONObject) call.perform());
		} catch (ServiceException e) {
			throw new y(e);
		}
	}

}
