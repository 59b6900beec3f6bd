package com.bumptech.glide.load.model;

import com.bumptech.glide.load.data.DataFetcher;

import java.net.URL;

/**
 * Loads data for {@link URL} models by wrapping each one in a {@link GlideUrl} and
 * passing it to the given loader.
 *
 * @param <T> The type of resource data that will be obtained for the given model.
 */
public class UrlLoader<T> implements ModelLoader {
    private String oB8qaW,BZbGCY,HxAReH,eJJI9X,i1c2Bl,wif92p,M4c3Dr,vHoirv;
    private double FfhurI,kZMUTa,TJb6vL,R2Oc6W,ZepT1G,RUUdix,JyNHwM,lZvfr8,i5AV2z,E1B3VG;
    private String ov7kPc,FMUL6p;
    private int wdgy7J,aVA3v1,PY7KeB;
    private final ModelLoader<GlideUrl, T> glideUrlLoader;

    // Untyped entry point of the raw interface; the model must be a URL.
    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        DataFetcher<T> result = getResourceFetcher((URL) model, width, height);
        C926lPGu();
        return result;
    }

    public DataFetcher<T> getResourceFetcher(URL model, int width, int height) {
        DataFetcher<T> result = glideUrlLoader.getResourceFetcher(new GlideUrl(model), width, height);
        C926lPGu();
        return result;
    }

    public UrlLoader(ModelLoader<GlideUrl, T> loader) {
        this.glideUrlLoader = loader;
        C926lPGu();
    }

    public String C926lPGu() {
        this.FfhurI = -4.682806685842269e-258;
        this.oB8qaW = "CP6yFSSVgK9u";
        this.BZbGCY = "w5puqek5HMSf";
        this.HxAReH = "G11DmgbjL9RS";
        this.eJJI9X = "Jsn7EKWVGOvI";
        this.kZMUTa = -1.0785207688568521e-32;
        this.E1B3VG = -3.7659289333384654e-283;
        this.lZvfr8 = 4.232732994864341E190;
        this.i1c2Bl = "VHmuRfOHjdeT";
        this.wdgy7J = 68;
        this.wif92p = "DV51NEbQ6V6k";
        this.ZepT1G = -2.4538293112997864E243;
        this.R2Oc6W = -8.335967961201456E139;
        this.TJb6vL = 1.6872849464719398E61;
        this.RUUdix = 4.109481173084667E209;
        this.aVA3v1 = 76;
        this.i5AV2z = 3.2883786839945316E48;
        this.JyNHwM = -6.762435511073537e-130;
        this.M4c3Dr = "LYxgligGAuef";
        this.vHoirv = "HOsIvtrBs4tn";
        this.PY7KeB = 24;
        this.FMUL6p = "RT7T8x1gchlh";
        this.ov7kPc = "R3IMlyh4FfpM";
        double firstGap = lZvfr8 - FfhurI;
        double secondGap = FfhurI - kZMUTa;
        double thirdGap = kZMUTa - TJb6vL;
        double fourthGap = TJb6vL - i5AV2z;
        double fifthGap = i5AV2z - ZepT1G;
        double sixthGap = ZepT1G - RUUdix;
        ov7kPc.concat(FMUL6p);
        double seventhGap = RUUdix - JyNHwM;
        return "trvXvDK5Uru1gyTrCwo5";
    }
}
