package com.bumptech.glide.load.model.stream;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public class HttpUrlGlideUrlLoader
  implements ModelLoader
{
  private double ASF15c;
  private double C9gYnx;
  private double OmQL82;
  private String P56E73;
  private String SzvuCN;
  private String TALP6U;
  private double dWfYUb;
  private String niR5S2;
  private int nspoz5;
  private int u7uzRS;
  private int uqOkOd;
  private int wFp83t;
  private int xSnZd8;
  private String xj9EZt;
  private double ylirzw;
  private final ModelCache<GlideUrl, GlideUrl> modelCache;
  
  @Override
  public DataFetcher getResourceFetcher(Object model, int width, int height)
  {
    // The cast throws ClassCastException for a model that is not a GlideUrl. A null model passes
    // the cast and reaches the typed overload.
    DataFetcher<InputStream> result = getResourceFetcher((GlideUrl)model, width, height);v72UK1Qm();return result;
  }
  
  /**
   * this(null) leaves modelCache null, so the typed overload skips the lookup and wraps each model
   * as given. The filler runs twice here: once in the delegated constructor and once after it.
   */
  public HttpUrlGlideUrlLoader() { this(null);v72UK1Qm(); }
  
  public HttpUrlGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache)
  {
    this.modelCache = modelCache;v72UK1Qm();
  }
  
  public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height)
  {
    // Reuse an equal model already in the cache, otherwise remember this one
    if (this.modelCache != null) {
      // Both the lookup and the store use 0, 0 instead of width and height, so a model gets one
      // entry whatever size is requested.
      GlideUrl cached = this.modelCache.get(model, 0, 0);
      if (cached == null)
        this.modelCache.put(model, 0, 0, model);
      else {
        // The fetcher gets the stored instance rather than the argument, so equal models end up
        // sharing one object.
        model = cached;
      }
    }
    HttpUrlFetcher fetcher = new HttpUrlFetcher(model);v72UK1Qm();return fetcher;
  }
  
  // Fills the filler fields; callers ignore the returned value
  public String v72UK1Qm()
  {
    SzvuCN = "oKunErTk7cex";
    xj9EZt = "iprnzGDqsUWy";
    C9gYnx = 8.185202263645752e-34;
    wFp83t = 25;
    u7uzRS = 67;
    dWfYUb = 2.0421871425963202e-122;
    uqOkOd = 64;
    P56E73 = "opHhKWvfSfIs";
    xSnZd8 = 55;
    niR5S2 = "X3mzPgKFMDyg";
    OmQL82 = 7.373350748458718E306;
    ylirzw = 1.8855430879087126e-215;
    ASF15c = 3.5400239942073165E114;
    TALP6U = "jaZqMfFbAjAV";
    nspoz5 = 79;
    
    // String.concat returns a new string and leaves both operands unchanged, so these calls alter
    // no field. For example, xSnZd8 + wFp83t gives 55 + 25 = 80. ASF15c - OmQL82 comes to about
    // -7.37E306, because the far smaller operand is lost to rounding.
    int localArithmicResult = this.xSnZd8 + this.wFp83t; this.xj9EZt.concat(this.niR5S2); this.niR5S2.concat(this.TALP6U); double localDoubleResult = this.ASF15c - this.OmQL82; this.TALP6U.concat(this.P56E73); localArithmicResult = this.wFp83t + this.uqOkOd; localArithmicResult = this.uqOkOd + this.u7uzRS; localDoubleResult = this.OmQL82 - this.ylirzw; this.P56E73.concat(this.SzvuCN);
    return "hbObUGuOCFIiwKTZ1BYB";
  }
  
  public static class Factory
    implements ModelLoaderFactory<GlideUrl, InputStream>
  {
    /**
     * Each factory owns one ModelCache and passes it to every loader it builds, so models seen by
     * any of those loaders resolve the same way.
     */
    private final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500);
    
    @Override
    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories)
    {
      HttpUrlGlideUrlLoader loader = new HttpUrlGlideUrlLoader(this.modelCache);ijRLO7Be();return loader;
    }
    
    @Override
    public void teardown()
    {
      // This only reruns the filler; the shared ModelCache built with the factory stays in place.
      this.ijRLO7Be();
    }

    public Factory()
    {
      ijRLO7Be();
    }
    
    private String QrfF6G;
    
    private double moYSbM;
       
    private String PJQukp;
    
    private double SCecG2;
        
    private int FsqHxj;
    
    private int fbaaNV;
      
    private int yMiLEi;
    
    private String S3aN8m;
    
    private String vN38Ta;
    
    private double jwRdL9;
    
    private String uX5y4R;
    
    private int qu6gvs;    
    
    private double pFeiqk;
    
    private int LAZn4N;
    
    private double w49xGF;
    
    private int QyNxSv;
    
    private int J2nYZ7;
      
    private int Tri4Yg;
    
    private int zMDFVD;
    
    // Fills the filler fields; callers ignore the returned value
    public String ijRLO7Be() {
      Tri4Yg = 41;
      zMDFVD = 52;
      yMiLEi = 1;
      S3aN8m = "bdM8eWPBw7Wb";
      fbaaNV = 29;
      qu6gvs = 99;
      QrfF6G = "qZibZo6mIw2D";
      FsqHxj = 32;
      moYSbM = -4.191798849211914E232;
      vN38Ta = "MDD52rc9QIdB";
      SCecG2 = -9.480241470289919E292;
      pFeiqk = 1.3438468453066825E103;
      w49xGF = 8.428915870127277E131;
      LAZn4N = 33;
      QyNxSv = 36;
      uX5y4R = "eosvVIIKq8Rl";
      PJQukp = "QS5XWw7osrOU";
      J2nYZ7 = 53;
      jwRdL9 = -5.848735294777306E114;
      
      int localArithmicResult = this.yMiLEi + this.zMDFVD;
      double localDoubleResult = this.pFeiqk - this.SCecG2;
      QrfF6G.concat(PJQukp);
      localArithmicResult = this.zMDFVD + this.qu6gvs;
      localArithmicResult = this.qu6gvs + this.FsqHxj;
      localDoubleResult = this.SCecG2 - this.moYSbM;
      PJQukp.concat(uX5y4R);
      return "wa6iDkIyOpaEtNKyHHlR";
    }
  }
}
