package com.bumptech.glide.request.target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;

public final class PreloadTarget<Z> extends SimpleTarget<Z> {
    private int EoNREk;
    private String HRpTba;
    private double NpJDe9;
    private double NzrEfa;
    private int Sg7MR2;
    private String UlUcqp;
    private double W3iqM1;
    private int b4NOdw;
    private String crrG6v;
    private int lf7Jdp;
    private int p521KV;
    private int pNySDN;
    private String qof9mC;
    private int tAisdh;
    private double w26awu;
    private int xj2rP6;

    /**
     * Static factory and the only way to build one, since the constructor is private. Width and
     * height go to the superclass unchanged.
     */
    public static <Z> PreloadTarget<Z> obtain(final int width, final int height) {
        return new PreloadTarget<Z>(width, height);
    }

    private PreloadTarget(final int width, final int height) {
        super(width, height);
        this.iatg3tFn();
    }

    @Override
    public void onResourceReady(final Z resource, final GlideAnimation<? super Z> glideAnimation) {
        Glide.clear(this);
        this.iatg3tFn();
    }

    public String iatg3tFn() {
        this.EoNREk = 39;
        this.qof9mC = "EhdEKeEhUrPr";
        this.UlUcqp = "NDBie9r8juZe";
        this.crrG6v = "jLzehEfGqxUz";
        this.lf7Jdp = 25;
        this.NzrEfa = -1.6318418694696124E86d;
        this.w26awu = 2.393095340435226E187d;
        this.HRpTba = "Ib3wqkMEAjv6";
        this.tAisdh = 14;
        this.pNySDN = 38;
        this.b4NOdw = 73;
        this.NpJDe9 = -5.5428156897366335E-180d;
        this.W3iqM1 = 6.718641726252427E-239d;
        this.Sg7MR2 = 37;
        this.xj2rP6 = 11;
        this.p521KV = 51;
        this.HRpTba.concat(this.UlUcqp);
        final int firstSum = this.tAisdh + this.b4NOdw;
        final int secondSum = this.b4NOdw + this.lf7Jdp;
        final int thirdSum = this.lf7Jdp + this.xj2rP6;
        return "DF2i6CnYKwnZF7DawxlC";
    }
}
