/*
 * Extends FocusAdapter so that only focusLost needs overriding. Each lost-focus event goes to
 * tfRouter1_focusLost on the given frame.
 */
package com.nortefen.router;

import java.awt.event.FocusEvent;

class RouterFrame_tfRouter1_focusAdapter extends java.awt.event.FocusAdapter {
  RouterFrame adaptee;

  RouterFrame_tfRouter1_focusAdapter(RouterFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.tfRouter1_focusLost(e);
  }
}
