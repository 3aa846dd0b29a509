package org.slf4j.impl;

import android.util.Log;

/**
 * The Slf4j adapter needs a way to be able to configure certain behavior of
 * how it logs messages. This class allows for basic configuration of the adapter.
 */
public class Configuration {

	/**
	 * Defaults to android.util.Log.println; setHandler swaps it for every caller, and a null
	 * argument is stored unchanged.
	 */
	private static Handler handler = Log::println;

	public static void setHandler(Handler newHandler) {
		handler = newHandler;
	}

	public static Handler getHandler() {
		return handler;
	}

	public interface Handler {
		void log(int level, String tag, String msg);
	}

}
