package com.bumptech.glide.load.model.stream;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import java.io.InputStream;

public class StreamResourceLoader extends ResourceLoader<InputStream>
  implements StreamModelLoader<Integer>
{
  private int GYcJOu;
  private int QQZJ67;
  private int RJLzLZ;
  private String q4Bt4Y;
  private double tIEFeU;

  public StreamResourceLoader(Context context)
  {
    // The same context is passed both to Glide.buildStreamModelLoader and, through the
    // two-argument constructor, to ResourceLoader. The filler therefore runs twice.
    this(context, Glide.buildStreamModelLoader(Uri.class, context));T3AI83TS();
  }
  
  public StreamResourceLoader(Context context, ModelLoader<Uri, InputStream> uriLoader)
  {
    // The filler must follow super(...), since Java allows no statement before it.
    super(context, uriLoader);T3AI83TS();
  }
  
  // Fills the filler fields; callers ignore the returned value
  public String T3AI83TS()
  {
    GYcJOu = 59;
    QQZJ67 = 57;
    q4Bt4Y = "TnWMj7wIoyXW";
    RJLzLZ = 17;
    tIEFeU = 1.9042270715878827E275;
    return "CA8PjQUq6nlZ8adGx4gY";
  }
  
  public static class Factory
    implements ModelLoaderFactory<Integer, InputStream>
  {
    @Override
    public ModelLoader<Integer, InputStream> build(Context context, GenericLoaderFactory factories)
    {
      // Unlike the Context constructor, this takes the Uri loader from factories while still
      // handing the context on to StreamResourceLoader.
      StreamResourceLoader loader = new StreamResourceLoader(context, factories.buildModelLoader(Uri.class, InputStream.class));RNDbpqZB();return loader;
    }

    @Override
    public void teardown()
    {
      RNDbpqZB();
    }
	
    public Factory()
    {
      RNDbpqZB();
    }

    private double D9UcuG;
    private String BRraFu;
    private String Qn7sPl;
    private String c2x9Tf;
    private String cpslPC;
    private String ejV7hH;
    private int VHNbTP;
    private double GIfGtG;
    private int ifH4Nv;
    private double jd6xKb;
    private double mFjySD;
    private double wZi6UK;
	
    // Fills the filler fields; callers ignore the returned value
    public String RNDbpqZB() {
      mFjySD = -2.4497208117569734E101;
      ifH4Nv = 91;
      VHNbTP = 2;
      Qn7sPl = "UEytTjsX4ccK";
      jd6xKb = -1.7223276938978438e-168;
      c2x9Tf = "CIJB21WKj7Ys";
      wZi6UK = -3.6201100261066533E64;
      cpslPC = "aJE1oEVnTKCO";
      ejV7hH = "q2GemMRZVjsM";
      GIfGtG = -4.854461946289654e-226;
      BRraFu = "EIEgV5ZfyGGF";
      D9UcuG = 1.1321887274464624E169;
      double localDoubleResult = this.mFjySD - this.GIfGtG;
      // ifH4Nv + VHNbTP gives 91 + 2 = 93. The concat results on the next line are discarded, so
      // cpslPC and c2x9Tf keep their values.
      int localArithmicResult = this.ifH4Nv + this.VHNbTP;
      this.cpslPC.concat(this.c2x9Tf);this.c2x9Tf.concat(this.Qn7sPl);
      return "jsMTMZvZWiIk2Ld3xYlz";
    }
  }
}
