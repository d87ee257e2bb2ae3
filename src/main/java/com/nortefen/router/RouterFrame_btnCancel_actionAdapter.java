/*
 * Sends each action event it receives to btnCancel_actionPerformed on the RouterFrame given to the
 * constructor, so the handling stays in the frame.
 */
package com.nortefen.router;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RouterFrame_btnCancel_actionAdapter implements ActionListener {
  RouterFrame adaptee;

  RouterFrame_btnCancel_actionAdapter(RouterFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.btnCancel_actionPerformed(e);
  }
}
