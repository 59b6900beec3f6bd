/*
 * Serves byte arrays as InputStream data: each request wraps the array together with the loader's
 * id in a ByteArrayFetcher. The id comes from the constructor, with the no-argument constructor
 * supplying a fixed default, and the nested Factory builds a new default loader on each build call
 * without using the context or the GenericLoaderFactory. Loader and factory also carry private
 * fields that filler methods reset to fixed values from constructors, requests, build and
 * teardown.
 */
package com.bumptech.glide.load.model.stream;

import android.content.Context;

import com.bumptech.glide.load.data.ByteArrayFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public class StreamByteArrayLoader
  implements StreamModelLoader
{
  private int AMu6Fz;
  private double CocJBo;
  private double DZJOwm;
  private int EVbgqi;
  private int MouK8X;
  private int P3MEBp;
  private int Pe8eOO;
  private int PmKA8h;
  private int Rt2O4j;
  private double XA6eBU;
  private String bU9TF1;
  private String e5xyA6;
  private int iv6Qfq;
  private int p8U7ss;
  private int qtsBMQ;
  private String ynSoLv;
  /**
   * A null id from the deprecated constructor is stored as given; nothing in this class checks it.
   */
  private final String id;
  
  @Override
  public DataFetcher getResourceFetcher(Object model, int width, int height)
  {
    // A model that is not a byte[] makes the cast throw ClassCastException; a null model passes
    // the cast and goes on to the typed overload.
    DataFetcher<InputStream> result = getResourceFetcher((byte[])model, width, height);X6LvEZbK();return result;
  }
  
  /**
   * Delegates to the deprecated constructor, so the filler runs twice for a default loader: once
   * there and once here.
   */
  public StreamByteArrayLoader() { this("");X6LvEZbK(); }
  
  /**
   * Every construction path goes through this constructor, since the no-argument one delegates to
   * it.
   */
  @Deprecated
  public StreamByteArrayLoader(String id)
  {
    this.id = id;X6LvEZbK();
  }
  
  public DataFetcher<InputStream> getResourceFetcher(byte[] bytes, int width, int height)
  {
    // Width and height are not passed on. The fetcher gets only the array and the id, which
    // is set once at construction and is the same for every array.
    ByteArrayFetcher fetcher = new ByteArrayFetcher(bytes, this.id);X6LvEZbK();return fetcher;
  }
  
  // Fills the filler fields; callers ignore the returned value
  public String X6LvEZbK()
  {
    // Every call assigns the same sixteen values, so running it on each request leaves the fields
    // as they were after the first call.
    qtsBMQ = 4;
    DZJOwm = 2.3822801641527197e-22;
    ynSoLv = "OMQJ2TnZ6hAo";
    PmKA8h = 65;
    CocJBo = 2.1488190129436315E130;
    p8U7ss = 29;
    P3MEBp = 28;
    Pe8eOO = 90;
    e5xyA6 = "rRFuLHpYCgKr";
    XA6eBU = -1.9208055897652619e-118;
    Rt2O4j = 60;
    AMu6Fz = 73;
    iv6Qfq = 6;
    EVbgqi = 63;
    MouK8X = 56;
    bU9TF1 = "s6jcq54WRebk";
    
    // Local arithmetic only: 73 + 56 = 129, then 56 + 60 = 116; neither result reaches a field or
    // the return value.
    int localArithmicResult = this.AMu6Fz + this.MouK8X;
    double localDoubleResult = this.XA6eBU - this.DZJOwm;
    localArithmicResult = this.MouK8X + this.Rt2O4j;
    return "rwJEYmY6Z5aIPw7lRFWd";
  }

public static class Factory
  implements ModelLoaderFactory<byte[], InputStream>
{
  @Override
  public ModelLoader<byte[], InputStream> build(Context context, GenericLoaderFactory factories)
  {
    // Neither context nor factories is used, so every loader built here gets the default id.
    StreamByteArrayLoader loader = new StreamByteArrayLoader();yjy6FLDe();return loader;
  }

  @Override
  public void teardown()
  {
    // Nothing is released; the filler just reassigns the factory's fields.
    this.yjy6FLDe();
  }
  
  public Factory()
  {
    this.yjy6FLDe();
  }

  private double EBliNf;
  private String Bl1Ihs;
  private int D5XWK2;
  private String BCdGcO;
  private String R58y3e;
  private double H2bGbx;
  private double UxqDur;
  private double ed5mpP;
  private int Rh3RYu;
  private double nm7tRH;
  private String I11xd9;
  private int WwiIOF;
  private int heTsdO;
  private String ZaqrUo;
  private String vw2Rer;
  private int l3ItcG;
  private double tsEQzX;
  
  // Fills the filler fields; callers ignore the returned value
  public String yjy6FLDe() {
    EBliNf = 1.951954375489222E257;
    I11xd9 = "PFcjytAbwqr9";
    ZaqrUo = "qUyyysGPGnh7";
    heTsdO = 67;
    nm7tRH = 7.501814685770996e-253;
    WwiIOF = 5;
    H2bGbx = -1.6620602978992625E176;
    Bl1Ihs = "aDmtpdusvaG2";
    l3ItcG = 83;
    tsEQzX = -6.437450399132683e-20;
    ed5mpP = 5.451911701461569E34;
    R58y3e = "QXVRrzEjwEjt";
    D5XWK2 = 29;
    BCdGcO = "sceR4Vb5gSuX";
    Rh3RYu = 92;
    UxqDur = -5.625420187727903E301;
    vw2Rer = "o9Pmry1Ua7Ny";
    
    // The double differences and the int sum 67 + 83 = 150 stay in locals, and concat returns new
    // strings, leaving vw2Rer and I11xd9 as assigned.
    double localDoubleResult = this.ed5mpP - this.EBliNf;
    localDoubleResult = this.EBliNf - this.nm7tRH;
    localDoubleResult = this.nm7tRH - this.tsEQzX;
    int localArithmicResult = this.heTsdO + this.l3ItcG;
    vw2Rer.concat(I11xd9); localDoubleResult = this.tsEQzX - this.UxqDur; I11xd9.concat(this.BCdGcO);
    return "VRVQm5BK9aK43CwIXrjw";
  }
}
}
