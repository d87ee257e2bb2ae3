/*
 * Gives java.net.Authenticator one stored login and password, which it hands out whenever the
 * platform asks for credentials.
 */
package com.nortefen.router;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class AuthImpl extends Authenticator{

  private String login;
  private String password;

  public AuthImpl(String login, String password){
    this.login = login;
    this.password = password;
  }

  public AuthImpl() {
  }

  synchronized public String getLogin() {
    return login;
  }

  synchronized public String getPassword() {
    return password;
  }

  /**
   * If the no-argument constructor was used, setPassword must be called before this runs, because
   * password.toCharArray() needs a non-null password.
   */
  protected PasswordAuthentication getPasswordAuthentication(){
    return new PasswordAuthentication(login, password.toCharArray());
  }

  synchronized public void setLogin(String login) {
    this.login = login;
  }

  synchronized public void setPassword(String password) {
    this.password = password;
  }
}
