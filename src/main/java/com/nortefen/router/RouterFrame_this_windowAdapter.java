/*
 * Passes windowClosing to this_windowClosing on the held RouterFrame. Other window events fall
 * through to WindowAdapter's empty defaults.
 */
package com.nortefen.router;

import java.awt.event.WindowEvent;

class RouterFrame_this_windowAdapter extends java.awt.event.WindowAdapter {
  RouterFrame adaptee;

  RouterFrame_this_windowAdapter(RouterFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
