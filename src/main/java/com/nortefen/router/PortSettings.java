/*
 * Groups ten AppSetting slots, numbered 0 to 9, each with its own synchronized getter and setter.
 * Every slot starts as a fresh AppSetting with its defaults. All fields are Serializable, so the
 * whole set can be written out and read back as one object. Getters return the live AppSetting, so
 * edits made through one are seen by every holder of this PortSettings.
 */
package com.nortefen.router;

import java.io.Serializable;

public class PortSettings implements Serializable  {
  /**
   * All slots are filled when the object is built, so a getter returns a non-null AppSetting
   * unless a setter has stored null.
   */
  private AppSetting appSetting0 = new AppSetting();
  private AppSetting appSetting1 = new AppSetting();
  private AppSetting appSetting2 = new AppSetting();
  private AppSetting appSetting3 = new AppSetting();
  private AppSetting appSetting4 = new AppSetting();
  private AppSetting appSetting5 = new AppSetting();
  private AppSetting appSetting6 = new AppSetting();
  private AppSetting appSetting7 = new AppSetting();
  private AppSetting appSetting8 = new AppSetting();
  private AppSetting appSetting9 = new AppSetting();

  /**
   * This lock guards only the read of the reference. Changes to the returned AppSetting are
   * guarded by that object's own lock.
   */
  synchronized public AppSetting getAppSetting0() {
    return appSetting0;
  }

  synchronized public AppSetting getAppSetting1() {
    return appSetting1;
  }

  synchronized public AppSetting getAppSetting2() {
    return appSetting2;
  }

  synchronized public AppSetting getAppSetting3() {
    return appSetting3;
  }

  synchronized public AppSetting getAppSetting4() {
    return appSetting4;
  }

  synchronized public AppSetting getAppSetting5() {
    return appSetting5;
  }

  synchronized public AppSetting getAppSetting6() {
    return appSetting6;
  }

  synchronized public AppSetting getAppSetting7() {
    return appSetting7;
  }

  synchronized public AppSetting getAppSetting8() {
    return appSetting8;
  }

  synchronized public AppSetting getAppSetting9() {
    return appSetting9;
  }

  /**
   * Stores the caller's object itself rather than a copy, so later edits the caller makes to it
   * show up here.
   */
  synchronized public void setAppSetting0(AppSetting appSetting0) {
    this.appSetting0 = appSetting0;
  }

  synchronized public void setAppSetting1(AppSetting appSetting1) {
    this.appSetting1 = appSetting1;
  }

  synchronized public void setAppSetting2(AppSetting appSetting2) {
    this.appSetting2 = appSetting2;
  }

  synchronized public void setAppSetting3(AppSetting appSetting3) {
    this.appSetting3 = appSetting3;
  }

  synchronized public void setAppSetting4(AppSetting appSetting4) {
    this.appSetting4 = appSetting4;
  }

  synchronized public void setAppSetting5(AppSetting appSetting5) {
    this.appSetting5 = appSetting5;
  }

  synchronized public void setAppSetting6(AppSetting appSetting6) {
    this.appSetting6 = appSetting6;
  }

  synchronized public void setAppSetting7(AppSetting appSetting7) {
    this.appSetting7 = appSetting7;
  }

  synchronized public void setAppSetting8(AppSetting appSetting8) {
    this.appSetting8 = appSetting8;
  }

  synchronized public void setAppSetting9(AppSetting appSetting9) {
    this.appSetting9 = appSetting9;
  }

}
