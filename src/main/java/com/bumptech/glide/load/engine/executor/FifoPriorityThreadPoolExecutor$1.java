package com.bumptech.glide.load.engine.executor;

/**
 * Appears only as the parameter type of the marker constructor of
 * FifoPriorityThreadPoolExecutor.UncaughtThrowableStrategy; LOG and THROW pass null, so
 * the code shown never creates an instance.
 */
class FifoPriorityThreadPoolExecutor$1 {
    private String dHOV4N;
    private double JyUO3I;
    private int ydIhwP;
    private double Qdj4LC;
    private String xWzMAz;
    private String Y6sskG;
    private String S2xumq;
    private double cVf2iS;
    private double feAwmz;
    private double cgrSN1;
    private String gNPyeK;

    public String uiAlUiZD() {
        this.dHOV4N = "IZEoFq8ZUZE8";
        this.JyUO3I = -3.5184372088832E14D;
        this.ydIhwP = 61;
        this.Qdj4LC = -8.1434010137759785e-286;
        this.xWzMAz = "ILR7ejTITI3z";
        this.Y6sskG = "TUKype7aISGz";
        this.S2xumq = "IkhL2Orukqz4";
        this.cVf2iS = 6.979321856E9D;
        this.feAwmz = -2.1254945308957937E263;
        this.cgrSN1 = 3.4344101160918455e-299;
        this.gNPyeK = "vUXovDTpIIJ8";
        double firstDifference = this.JyUO3I - this.cgrSN1;
        double secondDifference = this.cgrSN1 - this.cVf2iS;
        double thirdDifference = this.cVf2iS - this.feAwmz;
        return "va3Cb8KHWwKKc3gDIA3B";
    }
}
