/*
 * Picks a grid column count from HomeActivity.width: 4 above 1500 px, otherwise 2 or 3. The result
 * is also kept in the shared static row.
 */
package com.galrotix.gallery.view;

import com.galrotix.gallery.activity.HomeActivity;

public class TabClass {
  static  int row=2;
  public static int Rowandcolum()
  {
      if (HomeActivity.width>1500)
          row=4;
      else
          row=2;
      return row;
  }
    public static int fiveRowandcolum()
    {
        if (HomeActivity.width>1500)
            row=4;
        else
            row=3;
        return row;
    }
}
