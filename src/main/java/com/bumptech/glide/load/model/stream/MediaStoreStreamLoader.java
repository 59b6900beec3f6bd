package com.bumptech.glide.load.model.stream;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.MediaStoreThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

public class MediaStoreStreamLoader
  implements ModelLoader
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
  private final Context context;
  private final ModelLoader<Uri, InputStream> uriLoader;
  
  @Override
  public DataFetcher getResourceFetcher(Object model, int width, int height)
  {
    // The cast throws ClassCastException for a model that is not a Uri. A null model passes the
    // cast and reaches the typed overload.
    DataFetcher<InputStream> result = getResourceFetcher((Uri)model, width, height);Lg2Amfmr();return result;
  }
  
  public MediaStoreStreamLoader(Context context, ModelLoader<Uri, InputStream> uriLoader)
  {
    this.context = context;
    // The filler call must come after both final fields are assigned, because it sits in the same
    // constructor.
    this.uriLoader = uriLoader;Lg2Amfmr();
  }
  
  public DataFetcher<InputStream> getResourceFetcher(Uri uri, int width, int height)
  {
    // The inner loader uriLoader is queried now, when the fetcher is created, with the same uri,
    // width and height. Its result is stored in the fetcher next to them.
    MediaStoreThumbFetcher fetcher = new MediaStoreThumbFetcher(this.context, uri, this.uriLoader.getResourceFetcher(uri, width, height), width, height);Lg2Amfmr();return fetcher;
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
