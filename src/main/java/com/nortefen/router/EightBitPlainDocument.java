/*
 * A Swing document that keeps only the characters 0 to 9 from any text inserted or used as a
 * replacement, so a field built on it holds only digits.
 */
package com.nortefen.router;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class EightBitPlainDocument
  extends PlainDocument
{
  public EightBitPlainDocument()
  {
  }

  public void insertString(int pos, String s, AttributeSet as)
    throws BadLocationException
  {
    // Null or empty text goes to the superclass unchanged. Otherwise each character is checked
    // against the digit list and only digits are kept, so "1a2.3" inserts "123".
    if (s != null && !s.equals(""))
    {
      String correctNumber = "0123456789";
      String inputString = "";
      for (int i = 0; i < s.length(); i++)
      {
        String temp = "" + s.charAt(i);
        if (correctNumber.indexOf(temp)!=-1)
           inputString += temp;
      }
      super.insertString(pos, inputString, as);
    }
    else
    {
      super.insertString(pos, s, as);
    }
  }

  public void replace(int start, int end, String s, AttributeSet as)
    throws BadLocationException
  {
         // Applies the same digit filter to the replacement text, so "8x0" writes "80". Text with
         // no digits becomes "", which still removes the given range.
         if (s != null && !s.equals(""))
    {
      String correctNumber = "0123456789";
      String inputString = "";
      for (int i = 0; i < s.length(); i++)
      {
        String temp = "" + s.charAt(i);
        if (correctNumber.indexOf(temp)!=-1)
           inputString += temp;
      }
      super.replace(start, end, inputString, as);
    }
    else
    {
      super.replace(start, end, s, as);
    }
  }
}
