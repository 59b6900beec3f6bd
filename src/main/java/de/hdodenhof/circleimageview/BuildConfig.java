package de.hdodenhof.circleimageview;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "de.hdodenhof.circleimageview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";

  private double DCyIY7;
  private double DGdbCe;
  private String DSXow1;
  private int GF7Y7g;
  private int JZWDB1;
  private int JpS1Nm;
  private double LDyC8i;
  private double QTZbyp;
  private String RUjPIY;
  private String RjZzEY;
  private String TWyylz;
  private String VF5tea;
  private double WsvlXu;
  private String ckqYzX;
  private String cn4Kvx;
  private double crtnJ3;
  private double hZ6Zhj;
  private int ioDDpL;
  private String j6IDoQ;
  private String knxetz;
  private String m2mZDZ;
  private int oXaoUA;
  private double oddjtt;
  private int tfI7gw;
  private double vl99uW;
  private double ykbwB6;

  public BuildConfig() {
    KuEddeGh();
  }

  // Assigns fixed filler values; the computed results are unused.
  public String KuEddeGh() {
    crtnJ3 = -5.078135595552282e-36;
    DSXow1 = "oLrmX1xhO8Bp";
    hZ6Zhj = -4.784065733063811E198;
    TWyylz = "YUB9dNBS4A62";
    oXaoUA = 31;
    oddjtt = -2.1850607610938106e-157;
    RjZzEY = "nQBTf7jnmDxj";
    ykbwB6 = -1.2138183440781934E300;
    m2mZDZ = "FTZQxypuuVSc";
    JpS1Nm = 89;
    JZWDB1 = 71;
    vl99uW = -5.0659039041325835E76;
    ioDDpL = 16;
    WsvlXu = -2.284662224522385E112;
    knxetz = "mwcRiItxq82W";
    QTZbyp = -2.7619233254123697E150;
    j6IDoQ = "T7GAEoZiXwuA";
    GF7Y7g = 13;
    cn4Kvx = "McC1KaYY34CQ";
    ckqYzX = "VdzasOBe7ufE";
    LDyC8i = 6.916130828522582e-221;
    RUjPIY = "iSv2fu3o7KPL";
    VF5tea = "IvEFKuUlR4nU";
    tfI7gw = 39;
    DCyIY7 = 7.922816251426434E30;
    DGdbCe = 1.3877787807814457e-15;

    int i = oXaoUA + JpS1Nm;
    DSXow1.concat(TWyylz);
    double d = DCyIY7 - ykbwB6;
    int j = JpS1Nm + JZWDB1;


    return "S9spJgFirxQ6DzXhaTap";
  }
}
