/*
 * Sends each action event it receives to btnSave_actionPerformed on the RouterFrame given to the
 * constructor, so the handling stays in the frame.
 */
package com.nortefen.router;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RouterFrame_btnSave_actionAdapter implements ActionListener {
  RouterFrame adaptee;

  RouterFrame_btnSave_actionAdapter(RouterFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.btnSave_actionPerformed(e);
  }
}
