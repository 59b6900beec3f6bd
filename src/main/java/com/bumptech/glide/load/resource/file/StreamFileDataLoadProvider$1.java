package com.bumptech.glide.load.resource.file;

/**
 * A marker class for null decoders that's private to this package.
 */
class StreamFileDataLoadProvider$1  {
    /**
     * This class is used only as a parameter type, so StreamFileDataLoadProvider can reach its
     * private decoder's constructor through a non-private one.
     */
    private String yZOCIs;
    private int EQvRQx;
    private String XMkqyr;
    private String BbzSyv;
    private double jSHeJm;
    private int ycqzuG;
    private int VxL8ZG;
    private String hQFrfO;
    private String OQoMza;
    private double vcpEij;
    private int dJUIsz;
    private double GgXIEu;
    private double vzSfgB;
    private String dAlSWq;
    private double WY4gmO;
    private int gRhvzh;
    private String Gj9Th2;
    private int nsbiHw;
    private int J6NU2s;
    private int bKhyx6;
    private double PJafvl;
    private double Jm7w59;
    private int tXMPru;

    /**
     * The concat results are not stored, and strings are immutable, so each field keeps the value
     * assigned just above it.
     */
    public String LsLcOkiE() {
        ycqzuG = 68;
        vzSfgB = 3.2318274979113207E215;
        jSHeJm = -3.5873240686715317e-41;
        VxL8ZG = 97;
        dAlSWq = "VlX5E33thPHv";
        PJafvl = -1.5242912843339806E141;
        Jm7w59 = 2.679076810515734E200;
        dJUIsz = 85;
        WY4gmO = 2.2520564453922627e-85;
        nsbiHw = 16;
        OQoMza = "hYeZxnEeBNyw";
        gRhvzh = 48;
        J6NU2s = 7;
        tXMPru = 69;
        yZOCIs = "HXpI6nD3tzqv";
        Gj9Th2 = "vEIrvGoA9XAW";
        hQFrfO = "OfQeDKUmUQ59";
        BbzSyv = "lZGdVnIAd8B3";
        vcpEij = 5.78960446186581E76;
        bKhyx6 = 10;
        GgXIEu = -1.125899906842624E16;
        XMkqyr = "iEk5vXMiURxB";
        EQvRQx = 65;
        OQoMza.concat(yZOCIs);
        int firstSum = VxL8ZG + ycqzuG;
        yZOCIs.concat(hQFrfO);
        double difference = jSHeJm - vzSfgB;
        int secondSum = ycqzuG + tXMPru;
        return "k9m5gyOrQvKNSPzGRBjN";
    }
}
