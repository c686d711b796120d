/*
 * Assigns each bindable property name a fixed integer id from 0 to 8; the mapper's InnerBrLookup
 * turns these same ids back into their names.
 */
package com.melmelin.allernlearning;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int course = 2;

  public static final int delete_clickListener = 3;

  public static final int level2_clickListener = 4;

  public static final int level2_levelData = 5;

  public static final int level3_clickListener = 6;

  public static final int level3levelData = 7;

  public static final int levelData = 8;
}
