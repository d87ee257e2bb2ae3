/*
 * Sends each action event it receives to tfRouter1_actionPerformed on the RouterFrame given at
 * construction, where the handling lives.
 */
package com.nortefen.router;

import java.awt.event.ActionEvent;

class RouterFrame_tfRouter1_actionAdapter implements java.awt.event.ActionListener {
  RouterFrame adaptee;

  RouterFrame_tfRouter1_actionAdapter(RouterFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.tfRouter1_actionPerformed(e);
  }
}
