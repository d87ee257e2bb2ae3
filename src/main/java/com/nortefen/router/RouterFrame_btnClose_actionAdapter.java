/*
 * Sends each action event it receives to btnClose_actionPerformed on the RouterFrame given to the
 * constructor, so the handling stays in the frame.
 */
package com.nortefen.router;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RouterFrame_btnClose_actionAdapter implements ActionListener {
  RouterFrame adaptee;

  RouterFrame_btnClose_actionAdapter(RouterFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.btnClose_actionPerformed(e);
  }
}
