/*
 * A text field that installs a new PortRangeDocument as its document.
 */
package com.nortefen.router;

import javax.swing.JTextField;

public class PortRangeTextField extends JTextField
{
  public PortRangeTextField()
  {
    super();
    setDocument(new PortRangeDocument());
  }
}
