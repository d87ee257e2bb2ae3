/*
 * Keeps a JFrame's position and size across runs in a properties file in the working directory.
 * saveBounds writes the keys x, y, width and height, and loadBounds reads the same four keys back,
 * so the key names in both methods must match. For example, a frame at 40,50 sized 700 by 480 is
 * stored as x=40, y=50, width=700 and height=480, and the next load restores exactly that
 * rectangle.
 */
package com.nortefen.router;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import javax.swing.JFrame;

public class WindowSettings {

	private static final String FILE_NAME = "WindowSettings.properties";

	public static void loadBounds(JFrame frame) {
		File f = new File(FILE_NAME);
		// With no saved file, the frame gets a 760 by 520 window centred on screen.
		if (!f.exists()) {
			setDefaultBounds(frame);
			return;
		}
		try {
			Properties p = new Properties();
			FileInputStream fis = new FileInputStream(f);
			p.load(fis);
			fis.close();
			// A missing key gives Integer.parseInt(null), which throws NumberFormatException; like
			// any read error, it falls through to the default bounds.
			frame.setBounds(Integer.parseInt(p.getProperty("x")), Integer.parseInt(p.getProperty("y")),
					Integer.parseInt(p.getProperty("width")), Integer.parseInt(p.getProperty("height")));
		} catch (Exception e) {
			e.printStackTrace();
			setDefaultBounds(frame);
		}
	}

	private static void setDefaultBounds(JFrame frame) {
		frame.setSize(760, 520);
		frame.setLocationRelativeTo(null);
	}

	public static void saveBounds(JFrame frame) {
		try {
			Properties p = new Properties();
			p.setProperty("x", "" + frame.getX());
			p.setProperty("y", "" + frame.getY());
			p.setProperty("width", "" + frame.getWidth());
			p.setProperty("height", "" + frame.getHeight());
			FileOutputStream fos = new FileOutputStream(FILE_NAME);
			p.store(fos, "Nortefen Router Update Tool window bounds");
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
