/*
 * Holds an IPv4 address as four separately settable string parts, defaulting to 192.168.2.1.
 */
package com.nortefen.router;

public class RouterAddress {
  private String part1 = "192";
  private String part2 = "168";
  private String part3 = "2";
  private String part4 = "1";

  /**
   * Each accessor locks the instance on its own, so reading all four parts takes four calls and
   * another thread may change a part between them.
   */
  synchronized public String getPart1() {
    return part1;
  }

  synchronized public String getPart2() {
    return part2;
  }

  synchronized public String getPart3() {
    return part3;
  }

  synchronized public String getPart4() {
    return part4;
  }

  synchronized public void setPart1(String part1) {
    this.part1 = part1;
  }

  synchronized public void setPart2(String part2) {
    this.part2 = part2;
  }

  synchronized public void setPart3(String part3) {
    this.part3 = part3;
  }

  synchronized public void setPart4(String part4) {
    this.part4 = part4;
  }
}
