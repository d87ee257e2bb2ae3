/*
 * Sends each action event it receives to tfRouter3_actionPerformed on the RouterFrame given at
 * construction, where the handling lives.
 */
package com.nortefen.router;

import java.awt.event.ActionEvent;

class RouterFrame_tfRouter3_actionAdapter implements java.awt.event.ActionListener {
  RouterFrame adaptee;

  RouterFrame_tfRouter3_actionAdapter(RouterFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.tfRouter3_actionPerformed(e);
  }
}
