package de.hdodenhof.circleimageview;

public final class R {

   private int BEQs6S;
   private int G32g2S;
   private double HuRIuf;
   private double MvHpr8;
   private double NLkd6s;
   private String PbWWPP;
   private int SSaxt3;
   private int WrJJSg;
   private String aLKzVg;
   private String bemSeA;
   private double ga6e6I;
   private double n7l5ml;
   private String rpA8n3;
   private double wbOj6C;
   private String wngavA;
   private String yBlhJO;
   private int zpqWPh;

  public R() {
    // Every new instance reruns the same assignments, and the returned string is dropped.
    TJGWfbtx();
  }

  // Assigns fixed filler values; the computed results are unused.
  public String TJGWfbtx() {
    WrJJSg = 82;
    MvHpr8 = -4.6022751237166186e-91;
    wbOj6C = 3.520625070806846E134;
    wngavA = "RZGhAZRDIytf";
    NLkd6s = 4.0234064994579266e-21;
    aLKzVg = "UjyxvLmzMD7j";
    yBlhJO = "yiHgVlXnnBCI";
    BEQs6S = 55;
    HuRIuf = 3.306747956545557E111;
    SSaxt3 = 91;
    PbWWPP = "tL6TKqHriZn9";
    n7l5ml = 2.2671249071791505E242;
    zpqWPh = 51;
    G32g2S = 45;
    ga6e6I = 6.279873474903045E171;
    rpA8n3 = "fAKAIynDleQe";
    bemSeA = "FIJj617Zyq9K";
    double d = wbOj6C - ga6e6I;
    int i = zpqWPh + SSaxt3;


    return "ahw3iJkVkERlhp1XCQ5v";
  }

  public static final class attr {

   /**
    * Each constant only mirrors the app's R.attr id, so its value follows the generated resources.
    */
   public static final int civ_border_color = com.musicplayer.garrivia.mp3.R.attr.civ_border_color;
   public static final int civ_border_overlay = com.musicplayer.garrivia.mp3.R.attr.civ_border_overlay;
   public static final int civ_border_width = com.musicplayer.garrivia.mp3.R.attr.civ_border_width;
   public static final int civ_fill_color = com.musicplayer.garrivia.mp3.R.attr.civ_fill_color;
    private double GIGEl5;
    private double NCEY3d;
    private String YFHTCI;
    private int iinNd7;
    private double jJ56xX;
    private int jZRWcw;
    private int knhUxJ;
    private double mdouEB;
    private String o4z989;
    private String q81mgi;
    private double ulNcK9;
    private String unfYOH;
    private String usLhVp;
    private double ustw32;
    private String zsu1Fd;

    public attr() {
      // Every new instance reruns the same assignments, and the returned string is dropped.
      Z7hhyO8K();
    }

    // Assigns fixed filler values; the computed results are unused.
    public String Z7hhyO8K() {
      GIGEl5 = 4.952804391812637e-156;
      jJ56xX = -4.1831441438738716e-78;
      jZRWcw = 31;
      NCEY3d = 7.151111669042735e-246;
      knhUxJ = 58;
      q81mgi = "qgJxat2orFtw";
      ulNcK9 = 4.142143332359929e-105;
      unfYOH = "wRZHp2ZpS1Tq";
      mdouEB = 5.107047651591994e-132;
      YFHTCI = "hR3W2T8GqvNI";
      zsu1Fd = "jWZc6MH2ttfI";
      usLhVp = "gBvV1vAyH4x7";
      o4z989 = "bpZHzQBfZwJR";
      ustw32 = -3.36050590815835e-73;
      iinNd7 = 96;

      // Java strings are immutable, so these concat results are thrown away and no field changes.
      zsu1Fd.concat(YFHTCI);
      double d = jJ56xX - mdouEB;
      double e = mdouEB - GIGEl5;
      YFHTCI.concat(q81mgi);
      q81mgi.concat(o4z989);


      return "NFllKL2wWMV17PJEUynE";
    }
  }

  public static final class styleable {
   /**
    * These indexes must match the positions in CircleImageView below: width 0, color 1, overlay 2,
    * fill 3.
    */
   public static final int CircleImageView_civ_border_color = 1;
   public static final int CircleImageView_civ_border_width = 0;
   public static final int CircleImageView_civ_border_overlay = 2;
   public static final int CircleImageView_civ_fill_color = 3;
    /**
     * Reordering this array without updating the index constants above makes each index read a
     * different attribute.
     */
    public static final int[] CircleImageView = {R.attr.civ_border_width, R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_fill_color};
    private String Bg3It7;
    private String DRdB4Y;
    private double DzmJCH;
    private String GOg7eY;
    private double LXluSG;
    private String SOKIjr;
    private String UKTOCd;
    private int UooPn6;
    private String WMvk3i;
    private double XHFDxZ;
    private String aKrRi5;
    private String em73tL;
    private double hehBbJ;
    private double ilfVU1;
    private double kAgVdK;
    private double pD3v5o;
    private double pcATGm;
    private double sjcfda;
    private String tejOFE;
    private int xoTELX;

    /**
     * Every new instance reruns the same assignments, and the returned string is dropped.
     */
    public styleable() {
      x2FnxwtO();
    }

    // Assigns fixed filler values; the computed results are unused.
    public String x2FnxwtO() {
      xoTELX = 58;
      Bg3It7 = "AJvSEfEjfCvk";
      XHFDxZ = 3.440383003250266e-297;
      em73tL = "silMr4NOcmNB";
      UKTOCd = "FUqgX3GGyOSE";
      LXluSG = -4.7210063123416937E238;
      pcATGm = 1.4633196329606214E144;
      hehBbJ = 2.78969282152207E113;
      DRdB4Y = "L8kw66BjIeWH";
      UooPn6 = 31;
      kAgVdK = -1.853064122371547e-105;
      pD3v5o = -1.2530012428416347e-152;
      DzmJCH = 1.1085678566028635e-296;
      sjcfda = 1.2924697071141057e-26;
      GOg7eY = "j4rSU1EePlck";
      aKrRi5 = "h2PLO4al6DNp";
      SOKIjr = "LciWAzBP6Gcz";
      tejOFE = "wfWrgs9cVrVP";
      WMvk3i = "UuvVwCscKWMj";
      ilfVU1 = -6.1105690531371026e-251;

      // The concat result is thrown away, so DRdB4Y keeps its assigned value.
      DRdB4Y.concat(Bg3It7);
      double d = hehBbJ - DzmJCH;
      int i = xoTELX + UooPn6;


      return "ZQ3R5RWHhGBxtAx1RAsw";
    }
  }
}
