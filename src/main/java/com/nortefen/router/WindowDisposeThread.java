/*
 * Closes a given dialog about five seconds after the thread starts. run sleeps, then schedules
 * dispose and hiding on the Swing event thread.
 */
package com.nortefen.router;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

class WindowDisposeThread extends Thread {
    JDialog f;
    
    WindowDisposeThread(JDialog f) {
        this.f = f;
		this.setPriority(Thread.MAX_PRIORITY);
    }
    
    public void run() {
        try {
            Thread.sleep(5000);
            System.out.println("time to kiilll");	    
            final JDialog dialog = f;
            // The Runnable uses the final local copy, so clearing f afterwards does not affect the
            // scheduled close.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    dialog.dispose();
                    dialog.setVisible(false);
                }
            });
            f = null;
        } catch (InterruptedException e) {
	    e.printStackTrace();
        }
    }
}
