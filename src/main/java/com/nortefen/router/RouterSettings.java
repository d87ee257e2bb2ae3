/*
 * Holds the router login, port, address and auto-update preferences as a serializable bean. Every
 * getter and setter is synchronized on the instance, so a value written by one thread is seen by a
 * later read in another. The constructor fills in defaults, and the setters replace values without
 * checking them.
 */
package com.nortefen.router;

import java.io.Serializable;

public class RouterSettings implements Serializable {

	private String login;
	private String password;
	private PortSettings portSettings;
	/**
	 * This is created at declaration and portSettings in the constructor, so both are non-null
	 * after construction unless a setter later passes null.
	 */
	private RouterAddress routerAddress = new RouterAddress();
	private String updateAutomatically;
	private String updateInterval;
	private String updateOnWindowsStartup;
	
	/**
	 * Login stays null. The update flags default to the string "Y" and the interval to the string
	 * "60", and none of them is parsed here.
	 */
	public RouterSettings () {
		super();
		password = "admin";
		updateOnWindowsStartup = "Y";
		updateAutomatically = "Y";
		updateInterval = "60";
		portSettings = new PortSettings();
	}
	
	public synchronized String getLogin() {
		return this.login;
	}
	
	public synchronized String getPassword() {
		return this.password;
	}	
	
	/**
	 * This returns the held object itself, so a caller changing its fields changes these settings
	 * outside this object's lock.
	 */
	public synchronized PortSettings getPortSettings() {
		return this.portSettings;
	}
	
	public synchronized RouterAddress getRouterAddress() {
		return this.routerAddress;
	}
	
	public synchronized String getUpdateAutomatically() {
		return this.updateAutomatically;
	}
	
	public synchronized String getUpdateInterval() {
		return this.updateInterval;
	}
	
	public synchronized String getUpdateOnWindowsStartup() {
		return this.updateOnWindowsStartup;
	}
	
	public synchronized void setLogin(String l) {
		this.login=l;
	}
	
	public synchronized void setPassword(String p) {
		this.password=p;
	}	

	public synchronized void setPortSettings(PortSettings ps) {
		this.portSettings=ps;
	}
	
	public synchronized void setRouterAddress(RouterAddress ra) {
		this.routerAddress=ra;
	}
	
	public synchronized void setUpdateAutomatically(String u) {
		this.updateAutomatically=u;
	}
	
	public synchronized void setUpdateInterval(String u) {
		this.updateInterval=u;
	}
	    
	public synchronized void setUpdateOnWindowsStartup(String u) {
		this.updateOnWindowsStartup=u;
	}
}
