/*
 * Runs the background loop that periodically re-sends the saved settings to the router, and
 * provides a lock file and two log files. main creates service.lock, then repeatedly loads
 * settings through RouterSettingsDao.retrieve, posts them and sleeps for the settings' interval in
 * minutes. If loading fails or the interval is not positive, it records a "no changes" line and
 * waits five minutes instead. Each call to log overwrites Errors.log, while
 * serviceconfirmation.log keeps a rolling history with the newest line first.
 */
package com.nortefen.router;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Date;

public class RouterService {
	

	/**
	 * Writes service.lock only when it is absent and then marks it read-only. An existing file is
	 * left untouched, and errors are printed rather than thrown.
	 */
	public static void createLockFile() {
		try {
	        File f = new File("service.lock");
	        if (f.exists()) {
	        	
	        } else {
	            String content =  "This file is for application use only.\n";
	            content += "Please do not delete or modify.";
	            FileOutputStream fos = new FileOutputStream(f);
	            fos.write(content.getBytes());
	            fos.flush();
	            fos.close();
	            f.setReadOnly();
	        }   			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void log(Throwable t) {
		try {
            // Opening without append truncates the file, so Errors.log only ever holds the most
            // recent stack trace.
            FileOutputStream fos = new FileOutputStream("Errors.log");
		    PrintStream ps = new PrintStream(fos);
		    t.printStackTrace(ps);
		    ps.flush();
		    ps.close();
		} catch (FileNotFoundException fnf) {
			fnf.printStackTrace();
		}
	}

	/**
	 * Prepends one timestamped line and keeps at most 100 earlier lines. For example, with 100
	 * lines already present, all 100 are read and the new file has 101. On the next call only the
	 * first 100 of those are read, so the oldest line drops off.
	 */
	private static void logPosting(boolean dataPosted) {
		StringBuffer  log = new StringBuffer();
		try {
		    
			Date d = new Date();
			
			String topLine = null;
			if (dataPosted) {
				topLine = "Changes Posted to Router at: "+d;
			} else {
				topLine = "No Changed Posted to Router at: "+d;
			}

			File f = new File("serviceconfirmation.log");
			if (f.exists()) {
				FileInputStream fis = new FileInputStream(f);
				InputStreamReader isr = new InputStreamReader(fis);
				BufferedReader br = new BufferedReader(isr);
				int count = 0;
				int limit = 100;
				String line = null;
				try {
					while ((line = br.readLine()) != null) {
						log.append(line+"\n");
						if (++count >= limit) {
							break;
						}
					}
				} catch (Exception e) {
					// keep whatever was read so far and still write the log
				} finally {
					br.close();
					fis.close();
				}
			}
            // The file is reopened for writing only after the read streams are closed, and this
            // open truncates it before the combined text is written.
            FileOutputStream fos = new FileOutputStream(f);
            String newLog = topLine+"\n"+log.toString();
            fos.write(newLog.getBytes());
            fos.flush();
            fos.close();
		} catch (Exception e) {
			log(e);
		}
	}	
	
	public static void main(String[] args) {
		
        int n = 0;
        long fiveMinutes = 1000*60*5;

        createLockFile();
		while (true) {
			RouterSettings rs = null;
			try {
				rs = RouterSettingsDao.retrieve();
				// If retrieve returned null after a failure, this line throws, which is caught
				// below and leads to the five-minute branch.
				n = new Integer(rs.getUpdateInterval()).intValue();
			} catch (Exception e) {
				// unreadable settings or interval: post nothing and look again in five minutes
				log(e);
				n = 0;
			}
            // Converts minutes to milliseconds in int arithmetic before widening to long, so 15
            // gives 900000. Any interval above 35791 overflows to a negative value and takes the
            // no-post branch.
            long sleeptime = n*60*1000;
			
			// A failed post is logged, but the loop still sleeps for the full interval before
			// trying again.
			if (sleeptime > 0) {
				try {
					RouterInterface.postRouterSettings(rs);
					logPosting(true);
				} catch (Exception e) {
					log(e);
				}
				try {
					// An interrupt is swallowed and only cuts this sleep short, and the loop then
					// continues.
					Thread.sleep(sleeptime);
				} catch (InterruptedException e) {
				}
			} else {
				logPosting(false);
				try {
					Thread.sleep(fiveMinutes);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	/**
	 * When service.lock is absent, starts the external command "Wrapper -t wrapper.conf" and then
	 * writes the lock file. An IOException from exec, such as a missing program, skips the lock
	 * file via the outer catch, so a later call will try again.
	 */
	public static void startNTServiceForFirstTime() {
		try {
	        File f = new File("service.lock");
	        
	        if (f.exists()) {
	        	
	        } else {
	        	try {
	        	    String[] sa = {"Wrapper","-t","wrapper.conf"};
	        		Runtime.getRuntime().exec(sa);
	        	} catch (RuntimeException re) {
	        		log(re);
	        	}
	        	
	            String content =  "This file is for application use only.\n";
	            content += "Please do not delete or modify.";
	            FileOutputStream fos = new FileOutputStream(f);
	            fos.write(content.getBytes());
	            fos.flush();
	            fos.close();
	            f.setReadOnly();
	        }   			
		} catch (Exception e) {
			e.printStackTrace(); 
		}		
	}

}
