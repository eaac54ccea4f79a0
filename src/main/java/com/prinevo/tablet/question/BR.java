/*
 * Integer ids for the bindable names _all, bean and vm.
 */
package com.prinevo.tablet.question;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int vm = 2;
}
