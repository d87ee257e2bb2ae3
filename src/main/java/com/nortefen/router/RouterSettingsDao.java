/*
 * Loads and stores RouterSettings as XStream XML in RouterSettings.xml in the working directory.
 * retrieve returns fresh defaults when the file is missing and otherwise deserializes it. In both
 * cases it overwrites the ip of all ten app settings with the last dot-separated part of this
 * host's address. save writes the file, then posts to the router and reports the outcome in
 * dialogs, and isModified compares the XML of the given settings with that of a fresh retrieve.
 */
package com.nortefen.router;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ProtocolException;

import javax.swing.JOptionPane;

public class RouterSettingsDao {

	/**
	 * Returns null and shows an error dialog when reading or parsing fails, so callers must handle
	 * a null result.
	 */
	public static RouterSettings retrieve() {
		try {
		    File f = new File("RouterSettings.xml");
		    if (!f.exists()) {
		    	RouterSettings rs = new RouterSettings();
		    	try {
					// For a host address "a.b.c.d" this yields "d". For an address with no dot,
					// lastIndexOf gives -1 and substring(0) keeps the whole string.
					String ia = InetAddress.getLocalHost().getHostAddress();
					int lastDot = ia.lastIndexOf(".");
					String lastPart = ia.substring(lastDot+1);
					rs.getPortSettings().getAppSetting0().setIp(lastPart);
					rs.getPortSettings().getAppSetting1().setIp(lastPart);
					rs.getPortSettings().getAppSetting2().setIp(lastPart);
					rs.getPortSettings().getAppSetting3().setIp(lastPart);
					rs.getPortSettings().getAppSetting4().setIp(lastPart);
					rs.getPortSettings().getAppSetting5().setIp(lastPart);
					rs.getPortSettings().getAppSetting6().setIp(lastPart);
					rs.getPortSettings().getAppSetting7().setIp(lastPart);
					rs.getPortSettings().getAppSetting8().setIp(lastPart);
					rs.getPortSettings().getAppSetting9().setIp(lastPart);		    		
		    	} catch (Exception e) {
		    		e.printStackTrace();
		    	}
		    	
		    	return rs;
		    }
		    FileInputStream fis = new FileInputStream(f);
		    // The buffer is sized from available(), and the bytes are read in a single call.
		    byte[] bytes = new byte[fis.available()];
		    fis.read(bytes);
		    fis.close();
		    // Decoding with the platform default charset matches xml.getBytes() in save, so a file
		    // written and read on the same platform decodes the way it was encoded.
		    String xml = new String(bytes);
			XStream xstream = new XStream(new DomDriver());
		    RouterSettings rs = (RouterSettings)xstream.fromXML(xml);
			// Any ip values stored in the file are always replaced on load, so saved ip values do
			// not survive a retrieve.
			try {
				String ia = InetAddress.getLocalHost().getHostAddress();
				int lastDot = ia.lastIndexOf(".");
				String lastPart = ia.substring(lastDot+1);
				rs.getPortSettings().getAppSetting0().setIp(lastPart);
				rs.getPortSettings().getAppSetting1().setIp(lastPart);
				rs.getPortSettings().getAppSetting2().setIp(lastPart);
				rs.getPortSettings().getAppSetting3().setIp(lastPart);
				rs.getPortSettings().getAppSetting4().setIp(lastPart);
				rs.getPortSettings().getAppSetting5().setIp(lastPart);
				rs.getPortSettings().getAppSetting6().setIp(lastPart);
				rs.getPortSettings().getAppSetting7().setIp(lastPart);
				rs.getPortSettings().getAppSetting8().setIp(lastPart);
				rs.getPortSettings().getAppSetting9().setIp(lastPart);		    		
			} catch (Exception e) {
			e.printStackTrace();
	   	}		    	
		    return rs;
		} catch (Exception e) {
			   e.printStackTrace();
			   JOptionPane.showMessageDialog(null,e.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
			   return null;
		}
	}

	/**
	 * Compares serialized XML strings, so any field difference counts as a change. The stored copy
	 * has its ip values replaced by retrieve while rs keeps its own.
	 */
	public static boolean isModified(RouterSettings rs) {
		XStream xstream = new XStream(new DomDriver());
		String newXml = xstream.toXML(rs);
		RouterSettings rsOld = RouterSettingsDao.retrieve();
		String oldXml = xstream.toXML(rsOld);
		if (newXml.equals(oldXml)) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * The file is written before posting, so a failed post still leaves the new settings on disk.
	 */
	public static void save(RouterSettings rs) {
		try {
			XStream xstream = new XStream(new DomDriver());
			String xml = xstream.toXML(rs);
			File f = new File("RouterSettings.xml");
		    FileOutputStream fos = new FileOutputStream(f);
			fos.write(xml.getBytes());
			fos.flush();
			fos.close();
			RouterInterface.postRouterSettings(rs);
			// The success dialog appears only when the frame exists and is visible. Failures below
			// always show a dialog.
			if (RouterFrame.getInstance() != null && RouterFrame.getInstance().isVisible()) {
				String message = "Settings posted successfully to router";
			    String title = "Success";
			    JOptionPane.showMessageDialog(RouterFrame.getInstance(), message, title,
			            JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (ConnectException ce) {
			ce.printStackTrace();
			String message = "Unable to connect to Router. Check Router IP Address\n\n"+ce;
		    String title = "java.net.ConnectException";
		    JOptionPane.showMessageDialog(RouterFrame.getInstance(), message, title,
		            JOptionPane.ERROR_MESSAGE);
		} catch (ProtocolException pe) {
			pe.printStackTrace();
			String message = "Unable to connect to Router. Your password may be incorrect\n\n"+pe;
		    String title = "java.net.ProtocolException";
		    JOptionPane.showMessageDialog(RouterFrame.getInstance(), message, title,
		            JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			e.printStackTrace();
			   JOptionPane.showMessageDialog(RouterFrame.getInstance(),e.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
		}
	}
}
