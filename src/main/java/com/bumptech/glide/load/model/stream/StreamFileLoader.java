/*
 * Serves File models as InputStream data by extending FileLoader with a Uri-to-InputStream loader.
 * That Uri loader comes from Glide for a context, from the caller, or, through the nested Factory,
 * from the GenericLoaderFactory passed to build, which makes a new loader per call. Both classes
 * carry private fields that filler methods reset to fixed values from constructors, build and
 * teardown.
 */
package com.bumptech.glide.load.model.stream;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.File;
import java.io.InputStream;

/**
 * File handling beyond the filler fields is left to FileLoader, which receives the Uri loader
 * through the constructor.
 */
public class StreamFileLoader extends FileLoader<InputStream>
  implements StreamModelLoader<File>
{
  /**
   * These twenty-seven fields are assigned only in yKaaRixc, always to the same values.
   */
  private double DDL45w;
  private int DOiESb;
  private double ENd6Y8;
  private int FsV8l3;
  private int GgA1oj;
  private String HURXXX;
  private double IMuf2c;
  private int JGAseC;
  private String KrgtOM;
  private String Lsv3VN;
  private int PASPBZ;
  private String ZGkT6s;
  private String ZfIN9C;
  private double bLjK9t;
  private String g4xpsd;
  private double goBOSB;
  private double hoF4ah;
  private double j5sjym;
  private double jTkVBN;
  private int nCQsix;
  private String p2W3SF;
  private double rybFry;
  private int uGIem3;
  private int vGoTWJ;
  private int wMjzTa;
  private String wapy2K;
  private String yhqMmG;

  public StreamFileLoader(Context context)
  {
    // The context is used only to look up the Uri loader through Glide.buildStreamModelLoader;
    // FileLoader never receives it. With the delegated constructor the filler runs twice.
    this(Glide.buildStreamModelLoader(Uri.class, context));yKaaRixc();
  }
  
  public StreamFileLoader(ModelLoader<Uri, InputStream> uriLoader)
  {
    // super must run first, so FileLoader already holds the Uri loader when the filler runs.
    super(uriLoader);yKaaRixc();
  }
  
  // Fills the filler fields; callers ignore the returned value
  public String yKaaRixc()
  {
    vGoTWJ = 76;
    hoF4ah = 5.139861512124466e-248;
    ZfIN9C = "ANyc2JJPxH2o";
    FsV8l3 = 62;
    nCQsix = 66;
    ENd6Y8 = 1.2300798536804972e-141;
    KrgtOM = "NfG5I6gRu7na";
    PASPBZ = 90;
    goBOSB = -1.669481079256486E83;
    wapy2K = "Gz2Zb65ouRHk";
    jTkVBN = -5.500124238772519E77;
    rybFry = -1.2015373765756306e-272;
    j5sjym = -3.840919104998866e-125;
    p2W3SF = "fwsqy6kRDzOh";
    IMuf2c = 1.0411094407789914e-192;
    Lsv3VN = "uT8BXpJcE2D5";
    bLjK9t = -1.3298149344578076E150;
    DDL45w = -1.398721602402525E86;
    JGAseC = 93;
    HURXXX = "zyu5z3PufHee";
    g4xpsd = "G5z7gheLKrW5";
    GgA1oj = 71;
    DOiESb = 98;
    ZGkT6s = "y3zQ3jFj7aLR";
    yhqMmG = "t1nIsr1MVZaz";
    uGIem3 = 52;
    wMjzTa = 69;
    
    // Only local values result: for instance 90 + 98 = 188 for the int sum, and each double
    // difference overwrites the previous one without being stored in a field.
    double localDoubleResult = this.j5sjym - this.goBOSB; int localArithmicResult = this.PASPBZ + this.DOiESb; localDoubleResult = this.goBOSB - this.DDL45w; localDoubleResult = this.DDL45w - this.bLjK9t; localDoubleResult = this.bLjK9t - this.jTkVBN; localDoubleResult = this.jTkVBN - this.hoF4ah; localDoubleResult = this.hoF4ah - this.ENd6Y8;
    return "Wz7q6GXRBIPewL8oyqn9";
  }

public static class Factory
  implements ModelLoaderFactory<File, InputStream>
{
  @Override
  public ModelLoader<File, InputStream> build(Context context, GenericLoaderFactory factories)
  {
    // The Uri loader comes from factories, not from Glide.buildStreamModelLoader with the context,
    // so this loader follows whatever factories holds when the call is made.
    StreamFileLoader loader = new StreamFileLoader(factories.buildModelLoader(Uri.class, InputStream.class));ihagdB1e();return loader;
  }

  @Override
  public void teardown()
  {
    // No resources are released; teardown only resets the six int fields.
    ihagdB1e();
  }
		
  public Factory()
  {
    ihagdB1e();
  }

  private int XR8dmI;
  private int ZR5VdQ;
  private int al8f6R;
  private int d8XkNy;
  private int lRZK71;
  private int tSVZ38;
  
  // Fills the filler fields; callers ignore the returned value
  public String ihagdB1e() {
    // Unlike the loader's filler, this one makes six int assignments and computes nothing before
    // returning its constant.
    tSVZ38 = 73;
    ZR5VdQ = 30;
    d8XkNy = 88;
    al8f6R = 79;
    lRZK71 = 0;
    XR8dmI = 83;
    return "iHheEAptOEw2OXdGp321";
  }
}
}
