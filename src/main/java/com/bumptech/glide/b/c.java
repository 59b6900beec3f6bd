package com.bumptech.glide.b;

import java.util.ArrayList;
import java.util.List;

public class c {
    private int fAZ9YF;
    int g;
    int i;
    int j;

    private int q8Pfwa;
    int k;
    boolean h;
    b d;
    private int ekDAUz;

    int f;
    List<b> e;

    int b;
    int c;
    int[] a;
    int l;
    int m;
    private int S77Fxz;

    public c()
    {
        a = null;
        b = 0;
        c = 0;
        // e starts as an empty list rather than null, so it can be added to without a null check.
        e = new ArrayList<>();

        Z7sbLoFW();
    }

    public int a()
    {
        // The field is read before Z7sbLoFW runs; that method only rewrites private fields, so the
        // returned value is unaffected.
        int _width = g;
        Z7sbLoFW();
        return _width;
    }

    public int b()
    {
        int _height = f;
        Z7sbLoFW();
        return _height;
    }

    public int c() {
        int count = c;
        Z7sbLoFW();
        return count;
    }

    public int d() {
        int index = b;
        Z7sbLoFW();
        return index;
    }

    // Sets the fields to fixed values and returns a constant string.
    public String Z7sbLoFW()
    {
        fAZ9YF = 7;
        q8Pfwa = 79;
        S77Fxz = 90;
        ekDAUz = 27;

        return "O9R4HBC3yJwdSDzBF5Tn";
    }
}
