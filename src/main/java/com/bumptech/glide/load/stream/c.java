package com.bumptech.glide.load.stream;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.c.l;

import java.io.InputStream;

public class c
  implements l
{
  private int BT7imX;
  private double IfV89W;
  private int NHACSJ;
  private int S4d5KO;
  private int SHRwM1;
  private int TqxBAn;
  private String UtChxV;
  private String YjGaMi;
  private int aMohiZ;
  private int nERmJk;
  private double wZk1Ly;
  private final Context a;
  private final l<Uri, InputStream> b;
  
  @Override
  public com.bumptech.glide.load.a.c a(Object model, int width, int height)
  {
    // The cast throws ClassCastException for a model that is not a Uri. A null model passes the
    // cast and reaches the typed overload.
    com.bumptech.glide.load.a.c<InputStream> result = a((Uri)model, width, height);Lg2Amfmr();return result;
  }
  
  public c(Context context, l<Uri, InputStream> uriLoader)
  {
    this.a = context;
    // The filler call must come after both final fields are assigned, because it sits in the same
    // constructor.
    this.b = uriLoader;Lg2Amfmr();
  }
  
  public com.bumptech.glide.load.a.c<InputStream> a(Uri uri, int width, int height)
  {
    // The inner loader b is queried now, when the fetcher is created, with the same uri, width and
    // height. Its result is stored in the fetcher next to them.
    com.bumptech.glide.load.a.i fetcher = new com.bumptech.glide.load.a.i(this.a, uri, this.b.a(uri, width, height), width, height);Lg2Amfmr();return fetcher;
  }
  
  // Fills the filler fields; callers ignore the returned value
  public String Lg2Amfmr()
  {
    IfV89W = -3.2186524938508863e-97;
    SHRwM1 = 51;
    wZk1Ly = 9.957959197693147e-160;
    TqxBAn = 84;
    aMohiZ = 15;
    YjGaMi = "OBjnyq38SYFc";
    S4d5KO = 80;
    BT7imX = 39;
    nERmJk = 58;
    UtChxV = "oXtnYWVtKmIh";
    NHACSJ = 49;
    
    this.UtChxV.concat(this.YjGaMi); int localArithmicResult = this.BT7imX + this.nERmJk;
    return "RxV42i4fSGNNQIwNjWv7";
  }
}
