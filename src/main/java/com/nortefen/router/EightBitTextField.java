/*
 * A text field whose document accepts only the digits 0 to 9.
 */
package com.nortefen.router;

import javax.swing.JTextField;

public class EightBitTextField extends JTextField
{
  public EightBitTextField()
  {
    super();
    setDocument(new EightBitPlainDocument());
  }
}
