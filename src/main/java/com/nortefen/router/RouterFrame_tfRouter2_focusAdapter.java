/*
 * Extends FocusAdapter so that only focusLost needs overriding. Each lost-focus event goes to
 * tfRouter2_focusLost on the given frame.
 */
package com.nortefen.router;

import java.awt.event.FocusEvent;

class RouterFrame_tfRouter2_focusAdapter extends java.awt.event.FocusAdapter {
  RouterFrame adaptee;

  RouterFrame_tfRouter2_focusAdapter(RouterFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.tfRouter2_focusLost(e);
  }
}
