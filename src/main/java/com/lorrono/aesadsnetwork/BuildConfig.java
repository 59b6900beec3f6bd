package com.lorrono.aesadsnetwork;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lorrono.aesadsnetwork";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  private double scoreE;
  private int countA;
  private int countB;
  private String labelD;
  private String labelE;
  private int countC;
  private String labelF;
  private int countD;
  private double scoreF;
  private double scoreG;
  private String labelG;
  private double scoreH;
  private double scoreI;
  private String labelH;
  { init(); }

  // Assigns filler values; the result is not used
  public String init() {
      countA = 72; scoreE = -1.629628781067589E92; labelG = "jvAHJoNzTiwu"; labelD = "FJWkQ6eagrLF"; countC = 86; scoreI = -2.6008099497868605e-42; scoreF = -1.7581687835379668E148; labelF = "BFVDT2aHklQi"; scoreH = 1.1912290602887514E280; labelE = "LIQXYSr5PxCK"; countD = 53; labelH = "H7NANLyNVOTa"; countB = 23; scoreG = 9.927298609843223e-124; labelG.concat(labelD); int total = countC + countA; labelD.concat(labelH); labelH.concat(labelF); double diffA = scoreG - scoreH; labelF.concat(labelE); double diffB = scoreH - scoreI; double diffC = scoreI - scoreE; return "TuqIQ3yfQyhovAJ1fZNK";
  }
}
