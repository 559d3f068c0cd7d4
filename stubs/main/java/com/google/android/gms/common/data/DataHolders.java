package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;

/** Stand-in for the build step of Play services' DataHolder builder: one window of rows. */
public final class DataHolders {
  private DataHolders() {}

  /** A holder of {@code rows}, each with a value (String, Integer or null) per column. */
  public static DataHolder of(String[] columns, Object[][] rows, int statusCode) {
    CursorWindow window = new CursorWindow("DataHolder");
    window.setNumColumns(columns.length);
    for (int r = 0; r < rows.length; r++) {
      window.allocRow();
      for (int c = 0; c < columns.length; c++) {
        Object v = rows[r][c];
        if (v == null) {
          window.putNull(r, c);
        } else if (v instanceof Integer) {
          window.putLong((Integer) v, r, c);
        } else {
          window.putString(v.toString(), r, c);
        }
      }
    }
    DataHolder holder = new DataHolder(1, columns, new CursorWindow[] {window}, statusCode, null);
    holder.zzaSF = new Bundle();
    for (int c = 0; c < columns.length; c++) {
      holder.zzaSF.putInt(columns[c], c);
    }
    holder.zzaSI = new int[] {0};
    holder.zzaSJ = rows.length;
    return holder;
  }
}
