/*
 * Launches an external "Wrapper" program with the arguments "-r wrapper.conf". If the launch
 * throws, the stack trace is written to Errors.log.
 */
package com.nortefen.router;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class UninstallService {

	public static void main(String[] args) {
		try {
    	    String[] sa = {"Wrapper","-r","wrapper.conf"};
			// The program is started without waiting for it to finish, so main returns right after
			// launch.
			Runtime.getRuntime().exec(sa);
		} catch (Exception e) {
			log(e);
		}
	}

	public static void log(Throwable t) {
		try {
            // This opens without append, so each call replaces the previous log.
            FileOutputStream fos = new FileOutputStream("Errors.log");
		    PrintStream ps = new PrintStream(fos);
		    t.printStackTrace(ps);
		    ps.flush();
		    ps.close();
		} catch (FileNotFoundException fnf) {
			fnf.printStackTrace();
		}
	}

}
