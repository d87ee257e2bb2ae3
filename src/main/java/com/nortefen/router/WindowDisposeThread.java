package com.nortefen.router;

import javax.swing.JDialog;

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
            f.dispose();
            f.setVisible(false);
            f = null;
        } catch (InterruptedException e) {
	    e.printStackTrace();
        }
    }
}
