/*
 * Holds one entry's settings as strings (enable flag, from, to, ip, name and pro) behind
 * synchronized getters and setters, so one object can be shared between threads. It is
 * Serializable so it can be stored along with the objects that hold it.
 */
package com.nortefen.router;

import java.io.Serializable;

public class AppSetting implements Serializable {

  private String enable;
  private String from = "0";
  private String ip;
  private String name;
  private String pro;
  private String to = "0";

  /**
   * A new object has pro "both", ip "0", enable "N" and from and to "0"; name stays null until
   * setName is called.
   */
  public AppSetting(){
    pro = "both";
    ip  = "0";
    enable="N";
  }

  synchronized public String getEnable() {
    return enable;
  }

  synchronized public String getFrom() {
    return from;
  }

  synchronized public String getIp() {
    return ip;
  }

  synchronized public String getName() {
    return name;
  }

  synchronized public String getPro() {
    return pro;
  }

  synchronized public String getTo() {
    return to;
  }

  synchronized public void setEnable(String enable) {
    this.enable = enable;
  }

  synchronized public void setFrom(String from) {
    this.from = from;
  }

  synchronized public void setIp(String ip) {
    this.ip = ip;
  }

  synchronized public void setName(String name) {
    this.name = name;
  }

  synchronized public void setPro(String pro) {
    this.pro = pro;
  }

  synchronized public void setTo(String to) {
    this.to = to;
  }
}
