/*
 * Sends each action event it receives to btnHelp_actionPerformed on the RouterFrame given to the
 * constructor, so the handling stays in the frame.
 */
package com.nortefen.router;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RouterFrame_btnHelp_actionAdapter implements ActionListener {
  RouterFrame adaptee;

  RouterFrame_btnHelp_actionAdapter(RouterFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.btnHelp_actionPerformed(e);
  }
}
