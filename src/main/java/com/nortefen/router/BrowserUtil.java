package com.nortefen.router;

public class BrowserUtil {

	public static void displayURL(String url) {
		try {
			String[] sa;
			// Windows opens the URL through rundll32's protocol handler; every other OS name falls
			// back to xdg-open.
			if (System.getProperty("os.name").startsWith("Windows")) {
				sa = new String[] {"rundll32", "url.dll,FileProtocolHandler", url};
			} else {
				sa = new String[] {"xdg-open", url};
			}
			// Starts the process without waiting for it to finish.
			Runtime.getRuntime().exec(sa);
		} catch (Exception e) {
			RouterService.log(e);
		}
	}
}
