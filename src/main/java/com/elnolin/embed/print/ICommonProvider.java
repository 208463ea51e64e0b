package com.elnolin.embed.print;

import android.graphics.Bitmap;

public interface ICommonProvider {

  String BILL = "BILL";// 整环

  String LINE = "LINE";// 行

  String ALIGN_LEFT = "AL";// 左对齐

  String ALIGN_CENTER = "AC";// 居中对齐

  String ALIGN_RIGHT = "AR";// 右对齐

  String W2 = "W2";// 高度1 宽度2

  String H2 = "H2";// 高度2 宽度1

  String H2W2 = "H2W2";// 高度2 宽度2

  /**
   * Same description as H2W2; which bytes each maps to is up to the provider.
   */
  String W2H2 = "W2H2";// 高度2 宽度2

  String CUT = "CUT";// 打印完成后的切纸命令

  boolean isAllowWidthMultiple();

  byte[] endPrint();

  byte[] getSelectPrinter();

  byte[] initPrinter();

  byte[] beep();

  byte[] openCashDrawer();

  byte[] transImage(Bitmap image);

  byte[] transImage8(Bitmap image);

  /**
   * Bill and Line need a non-null result for BILL and LINE.
   */
  Common getCommond(String cmd);
}
