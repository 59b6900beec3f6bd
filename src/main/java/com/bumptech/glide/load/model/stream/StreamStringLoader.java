/*
 * Serves String models as InputStream data by extending StringLoader with a Uri-to-InputStream
 * loader, obtained from Glide for a context or handed in by the caller. The nested Factory creates
 * a new loader for each build call from the GenericLoaderFactory's Uri loader. Loader and factory
 * carry private fields that filler methods reset to the same fixed values whenever they run: in
 * constructors, in build and in teardown.
 */
package com.bumptech.glide.load.model.stream;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;

import java.io.InputStream;

public class StreamStringLoader extends StringLoader<InputStream>
  implements StreamModelLoader<String>
{
  /**
   * Twenty-one fields, assigned only in U55ZQJr3 and always to the same values.
   */
  private double BLXebz;
  private String DqnQjJ;
  private String EdSGO5;
  private double G3P9n6;
  private int HnhdyG;
  private double KPtYmh;
  private String NskTJc;
  private double NunUwQ;
  private double OR7abA;
  private String SGjo5k;
  private double TUOerd;
  private String UMJCTp;
  private int XLRGQ6;
  private int ZOAoKw;
  private double Zymbt6;
  private String aBP6jE;
  private double bkTent;
  private String eEzfQV;
  private String kzUXsp;
  private String syOYIA;
  private double twAO5m;

  public StreamStringLoader(Context context)
  {
    // The Uri loader comes from Glide.buildStreamModelLoader with Uri.class and the context. The
    // one-argument constructor then passes it to StringLoader, so the filler runs twice.
    this(Glide.buildStreamModelLoader(Uri.class, context));U55ZQJr3();
  }
  
  public StreamStringLoader(ModelLoader<Uri, InputStream> uriLoader)
  {
    // StringLoader receives only the Uri loader; no context reaches it.
    super(uriLoader);U55ZQJr3();
  }
  
  // Fills the filler fields; callers ignore the returned value
  public String U55ZQJr3()
  {
    SGjo5k = "T5PpqcfM8EIq";
    XLRGQ6 = 61;
    bkTent = -6.690223559559187E44;
    NskTJc = "IWHBsk2deqhp";
    DqnQjJ = "gXgFAWYl6rT9";
    kzUXsp = "tWhCiTMEBRY7";
    TUOerd = -3.2519490873904646e-259;
    eEzfQV = "qXiUm5GApSuG";
    G3P9n6 = -6.521557777124079E157;
    aBP6jE = "Y5exnDjtaPwi";
    UMJCTp = "Tt7XwQhFD9Dr";
    OR7abA = 9.807971461541689E57;
    KPtYmh = 6.91033158841835E165;
    Zymbt6 = 1.33819720535126e-56;
    HnhdyG = 53;
    syOYIA = "Ml1QozuKL7XG";
    NunUwQ = -8.797947955607976e-171;
    EdSGO5 = "YeSFIIpDRoe4";
    twAO5m = -4.548911216916962E128;
    ZOAoKw = 32;
    BLXebz = 3.821530487881633E36;
    
    // Worked sums: 32 + 61 = 93, then 61 + 53 = 114 replaces it; the value never leaves the
    // method.
    int localArithmicResult = this.ZOAoKw + this.XLRGQ6; localArithmicResult = this.XLRGQ6 + this.HnhdyG;
    return "MEs3Rtxj5k7HUug1JTma";
  }

public static class Factory
  implements ModelLoaderFactory<String, InputStream>
{
  @Override
  public ModelLoader<String, InputStream> build(Context context, GenericLoaderFactory factories)
  {
    // The Uri loader is taken from factories rather than from Glide.buildStreamModelLoader, and the
    // context argument goes unused.
    StreamStringLoader loader = new StreamStringLoader(factories.buildModelLoader(Uri.class, InputStream.class));btFZIrpn();return loader;
  }

  @Override
  public void teardown()
  {
    // Releases nothing; it reassigns the factory's thirteen fields to the values they already hold
    // after construction.
    btFZIrpn();
  }
  
  public Factory()
  {
    // The filler runs at construction, so the fields are set before build or teardown can be
    // called.
    this.btFZIrpn();
  }

  private double pTtek1;
  private String EMYCOZ;
  private String SdVqKF;
  private double NsAfFp;
  private double v1U6Tx;
  private int Ue1JVO;
  private String SJGfVJ;
  private double kgdSJO;
  private int HQBnra;
  private String WWSmVA;
  private double tEad5F;
  private String aNIFWC;
  private int fDnbXo;
	
  // Fills the filler fields; callers ignore the returned value
  public String btFZIrpn() {
    pTtek1 = -1.6124740143005824e-237;
    fDnbXo = 35;
    EMYCOZ = "UIfJdOy5ZHj5";
    SdVqKF = "WPiCsxfWeDum";
    NsAfFp = -4.165083186691595e-137;
    v1U6Tx = 3.0685330886117643e-192;
    Ue1JVO = 38;
    SJGfVJ = "abuofscMKJry";
    kgdSJO = -6.167591647773595E155;
    HQBnra = 26;
    WWSmVA = "KUWotceJ3N89";
    tEad5F = 1.4334366349937947E106;
    aNIFWC = "MgLfCezAbwzH";
    // The sum 26 + 38 = 64 and the tEad5F minus NsAfFp difference stay local; only the constant
    // string is returned.
    int localArithmicResult = this.HQBnra + this.Ue1JVO;
    double localDoubleResult = this.tEad5F - this.NsAfFp;
    return "CxEo8TGoC1unIujavXrQ";
  }
}
}
