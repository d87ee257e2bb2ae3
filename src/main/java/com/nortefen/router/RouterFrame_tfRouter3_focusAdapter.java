/*
 * Extends FocusAdapter so that only focusLost needs overriding. Each lost-focus event goes to
 * tfRouter3_focusLost on the given frame.
 */
package com.nortefen.router;

import java.awt.event.FocusEvent;

class RouterFrame_tfRouter3_focusAdapter extends java.awt.event.FocusAdapter {
  RouterFrame adaptee;

  RouterFrame_tfRouter3_focusAdapter(RouterFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.tfRouter3_focusLost(e);
  }
}
