/*
 * Sends a router's port-forwarding table to its apply.cgi form handler as a URL-encoded POST.
 * postRouterSettings installs an authenticator built from the settings' login and password, builds
 * the URL with assembleRouterAddress and the body with assemblePost, writes the body, then reads
 * the reply to its end and discards it. Nothing is caught here, so any failure while connecting,
 * authenticating, writing or reading reaches the caller as an exception.
 */
package com.nortefen.router;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class RouterInterface {

	/**
	 * Builds the form body as three fixed fields followed by six fields (name, from, to, pro, ip,
	 * enable) for each of the ten app settings 0 to 9, in that order, joined with "&". Each value
	 * goes through URLEncoder.encode, so a name such as "Web Server" is sent as name0=Web+Server
	 * and an "&" inside a value becomes %26 instead of starting a new field.
	 */
	private static String assemblePost(RouterSettings rs) {
		StringBuffer buf = new StringBuffer();
		
		// The fixed fields come first, and their values are sent as written on every call whatever
		// the settings hold.
		buf.append("submit_button="+URLEncoder.encode("Forward"));
		buf.append("&action="+URLEncoder.encode("Apply"));
		buf.append("&forward_port="+URLEncoder.encode("10"));
		// Field names carry the slot number as a suffix, so slot 0 is name0 through enable0, and
		// so on up to slot 9.
		buf.append("&name0="+URLEncoder.encode(rs.getPortSettings().getAppSetting0().getName()));
		buf.append("&from0="+URLEncoder.encode(rs.getPortSettings().getAppSetting0().getFrom()));
		buf.append("&to0="+URLEncoder.encode(rs.getPortSettings().getAppSetting0().getTo()));
		buf.append("&pro0="+URLEncoder.encode(rs.getPortSettings().getAppSetting0().getPro()));
		buf.append("&ip0="+URLEncoder.encode(rs.getPortSettings().getAppSetting0().getIp()));
		buf.append("&enable0="+URLEncoder.encode(rs.getPortSettings().getAppSetting0().getEnable()));
		buf.append("&name1="+URLEncoder.encode(rs.getPortSettings().getAppSetting1().getName()));
		buf.append("&from1="+URLEncoder.encode(rs.getPortSettings().getAppSetting1().getFrom()));
		buf.append("&to1="+URLEncoder.encode(rs.getPortSettings().getAppSetting1().getTo()));
		buf.append("&pro1="+URLEncoder.encode(rs.getPortSettings().getAppSetting1().getPro()));
		buf.append("&ip1="+URLEncoder.encode(rs.getPortSettings().getAppSetting1().getIp()));
		buf.append("&enable1="+URLEncoder.encode(rs.getPortSettings().getAppSetting1().getEnable()));
		buf.append("&name2="+URLEncoder.encode(rs.getPortSettings().getAppSetting2().getName()));
		buf.append("&from2="+URLEncoder.encode(rs.getPortSettings().getAppSetting2().getFrom()));
		buf.append("&to2="+URLEncoder.encode(rs.getPortSettings().getAppSetting2().getTo()));
		buf.append("&pro2="+URLEncoder.encode(rs.getPortSettings().getAppSetting2().getPro()));
		buf.append("&ip2="+URLEncoder.encode(rs.getPortSettings().getAppSetting2().getIp()));
		buf.append("&enable2="+URLEncoder.encode(rs.getPortSettings().getAppSetting2().getEnable()));
		buf.append("&name3="+URLEncoder.encode(rs.getPortSettings().getAppSetting3().getName()));
		buf.append("&from3="+URLEncoder.encode(rs.getPortSettings().getAppSetting3().getFrom()));
		buf.append("&to3="+URLEncoder.encode(rs.getPortSettings().getAppSetting3().getTo()));
		buf.append("&pro3="+URLEncoder.encode(rs.getPortSettings().getAppSetting3().getPro()));
		buf.append("&ip3="+URLEncoder.encode(rs.getPortSettings().getAppSetting3().getIp()));
		buf.append("&enable3="+URLEncoder.encode(rs.getPortSettings().getAppSetting3().getEnable()));
		buf.append("&name4="+URLEncoder.encode(rs.getPortSettings().getAppSetting4().getName()));
		buf.append("&from4="+URLEncoder.encode(rs.getPortSettings().getAppSetting4().getFrom()));
		buf.append("&to4="+URLEncoder.encode(rs.getPortSettings().getAppSetting4().getTo()));
		buf.append("&pro4="+URLEncoder.encode(rs.getPortSettings().getAppSetting4().getPro()));
		buf.append("&ip4="+URLEncoder.encode(rs.getPortSettings().getAppSetting4().getIp()));
		buf.append("&enable4="+URLEncoder.encode(rs.getPortSettings().getAppSetting4().getEnable()));
		buf.append("&name5="+URLEncoder.encode(rs.getPortSettings().getAppSetting5().getName()));
		buf.append("&from5="+URLEncoder.encode(rs.getPortSettings().getAppSetting5().getFrom()));
		buf.append("&to5="+URLEncoder.encode(rs.getPortSettings().getAppSetting5().getTo()));
		buf.append("&pro5="+URLEncoder.encode(rs.getPortSettings().getAppSetting5().getPro()));
		buf.append("&ip5="+URLEncoder.encode(rs.getPortSettings().getAppSetting5().getIp()));
		buf.append("&enable5="+URLEncoder.encode(rs.getPortSettings().getAppSetting5().getEnable()));
		buf.append("&name6="+URLEncoder.encode(rs.getPortSettings().getAppSetting6().getName()));
		buf.append("&from6="+URLEncoder.encode(rs.getPortSettings().getAppSetting6().getFrom()));
		buf.append("&to6="+URLEncoder.encode(rs.getPortSettings().getAppSetting6().getTo()));
		buf.append("&pro6="+URLEncoder.encode(rs.getPortSettings().getAppSetting6().getPro()));
		buf.append("&ip6="+URLEncoder.encode(rs.getPortSettings().getAppSetting6().getIp()));
		buf.append("&enable6="+URLEncoder.encode(rs.getPortSettings().getAppSetting6().getEnable()));
		buf.append("&name7="+URLEncoder.encode(rs.getPortSettings().getAppSetting7().getName()));
		buf.append("&from7="+URLEncoder.encode(rs.getPortSettings().getAppSetting7().getFrom()));
		buf.append("&to7="+URLEncoder.encode(rs.getPortSettings().getAppSetting7().getTo()));
		buf.append("&pro7="+URLEncoder.encode(rs.getPortSettings().getAppSetting7().getPro()));
		buf.append("&ip7="+URLEncoder.encode(rs.getPortSettings().getAppSetting7().getIp()));
		buf.append("&enable7="+URLEncoder.encode(rs.getPortSettings().getAppSetting7().getEnable()));
		buf.append("&name8="+URLEncoder.encode(rs.getPortSettings().getAppSetting8().getName()));
		buf.append("&from8="+URLEncoder.encode(rs.getPortSettings().getAppSetting8().getFrom()));
		buf.append("&to8="+URLEncoder.encode(rs.getPortSettings().getAppSetting8().getTo()));
		buf.append("&pro8="+URLEncoder.encode(rs.getPortSettings().getAppSetting8().getPro()));
		buf.append("&ip8="+URLEncoder.encode(rs.getPortSettings().getAppSetting8().getIp()));
		buf.append("&enable8="+URLEncoder.encode(rs.getPortSettings().getAppSetting8().getEnable()));
		buf.append("&name9="+URLEncoder.encode(rs.getPortSettings().getAppSetting9().getName()));
		buf.append("&from9="+URLEncoder.encode(rs.getPortSettings().getAppSetting9().getFrom()));
		buf.append("&to9="+URLEncoder.encode(rs.getPortSettings().getAppSetting9().getTo()));
		buf.append("&pro9="+URLEncoder.encode(rs.getPortSettings().getAppSetting9().getPro()));
		buf.append("&ip9="+URLEncoder.encode(rs.getPortSettings().getAppSetting9().getIp()));
		buf.append("&enable9="+URLEncoder.encode(rs.getPortSettings().getAppSetting9().getEnable()));
		return buf.toString();
	}

	private static String assembleRouterAddress(RouterSettings rs) {
		return "http://"+rs.getRouterAddress().getPart1()+"."+rs.getRouterAddress().getPart2()+"."+rs.getRouterAddress().getPart3()+"."+rs.getRouterAddress().getPart4()+"/apply.cgi";
	}
	
	/**
	 * The request goes out only after the null check, so a null argument never touches the
	 * network.
	 */
	public static void postRouterSettings(RouterSettings rs) throws Exception {
		if (rs == null) {
			throw new IllegalArgumentException("router settings object is null");
		}
		
	    
		// The authenticator is made the JVM-wide default and is also attached to this connection
		// on the next lines, so any later HTTP request in the same process that asks for
		// credentials can also receive this login.
		Authenticator authenticator = new AuthImpl(rs.getLogin(), rs.getPassword());
		Authenticator.setDefault(authenticator);    
		
		String routerAddress = assembleRouterAddress(rs);
		URL url = new URL(routerAddress);
		URLConnection connection = url.openConnection();
		((HttpURLConnection) connection).setAuthenticator(authenticator);
		connection.setDoInput(true);
		// With output enabled, HttpURLConnection sends the request as a POST once the output
		// stream is used.
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		// Request headers must be set before getOutputStream, because that call opens the
		// connection and sends them.
		connection.setRequestProperty("Content-Type",
		"application/x-www-form-urlencoded");
		String content = assemblePost(rs);
	    DataOutputStream printout;
	    	// This call makes the actual connection, so connection and authentication errors
	    	// surface here.
	    	printout = new java.io.DataOutputStream(connection.getOutputStream());
	    	try {
			// writeBytes keeps only the low byte of each char, which loses nothing here because
			// URLEncoder output is plain ASCII.
			printout.writeBytes(content);
	        printout.flush();
	    	} finally {
	        printout.close();
	    	}
	    // read and discard the router's response
	    DataInputStream input = new DataInputStream(connection.getInputStream());
	    // getInputStream waits for the response status, and for an error status such as 401 it
	    // throws an IOException instead of returning.
	    try {
	    // Reading until readLine returns null drains the whole response body before the stream is
	    // closed.
	    while (null != input.readLine()) {}
	    } finally {
	    input.close();
	    }
	}
}
