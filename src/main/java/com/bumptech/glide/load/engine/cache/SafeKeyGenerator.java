/*
 * Turns a Key into a hex string of the SHA-256 digest of whatever the key writes through
 * updateDiskCacheKey. Results are remembered in an LRU cache so repeat keys skip hashing. The
 * cache is locked on itself only around the lookup and around the store, and the digest is
 * computed outside the lock.
 */
package com.bumptech.glide.load.engine.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Generates and caches SHA-256 based string keys for {@link Key}s.
 */
class SafeKeyGenerator {
    private String AfXo34;
    private double AyhcMi;
    private String GfdlId;
    private int JIshPP;
    private String UXHRrB;
    private double ZSQR2D;
    private int aIWsyH;
    private int bsyT3R;
    private String dM8d7m;
    private double f7ShFq;
    private String fsercX;
    private int iZBVEh;
    private double ioLlYQ;
    private double jyZbiw;
    private int t9rdaj;
    private double ufvhq8;
    private String vFxIvT;


    /**
     * Constructed with a limit of 1000. Once it is full, older mappings give way, and a key whose
     * mapping was dropped is simply hashed again on its next call.
     */
    private final LruCache<Key, String> loadIdToSafeHash = new LruCache<>(1000);

    SafeKeyGenerator() {
        V44eRimB();
    }

    public String getSafeKey(Key key) {
        String safeKey;
        synchronized (loadIdToSafeHash) {
            safeKey = loadIdToSafeHash.get(key);
        }
        // Two threads that miss on the same key can both hash it and both store their result,
        // because the lock is released between the lookup and the store.
        if (safeKey == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(messageDigest);
                safeKey = Util.sha256BytesToHex(messageDigest.digest());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            synchronized (loadIdToSafeHash) {
                loadIdToSafeHash.put(key, safeKey);
            }
        }
        V44eRimB();
        return safeKey;
    }

    public String V44eRimB() {
        vFxIvT = "XFeZdP9lWgQY";
        ZSQR2D = -1.0691058840368783e-49;
        UXHRrB = "ybxfe7f9soZs";
        fsercX = "pTT38IMU1Zlk";
        ioLlYQ = 4.950333914970004E244;
        aIWsyH = 85;
        t9rdaj = 21;
        ufvhq8 = 6.852601317887851e-129;
        iZBVEh = 84;
        bsyT3R = 36;
        dM8d7m = "uI6DZfXDeTpo";
        AfXo34 = "kF35KYJlGzHw";
        GfdlId = "FyziAwGLEbyh";
        jyZbiw = -3.377699720527872E15;
        JIshPP = 45;
        AyhcMi = 6.219285452982954E199;
        f7ShFq = -9.906651365156546E168;
        int flume = aIWsyH + t9rdaj;
        double outcome = AyhcMi - ioLlYQ;
        double regime = ioLlYQ - ufvhq8;
        int reformation = t9rdaj + iZBVEh;
        double constant = ufvhq8 - jyZbiw;
        return "RB26JT2AHixeBE9jWEan";
    }
}
