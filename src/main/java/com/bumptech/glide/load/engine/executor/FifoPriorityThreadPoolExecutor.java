/*
 * Runs tasks on a pool whose waiting queue is a PriorityBlockingQueue, so queued tasks start in
 * priority order and, within one priority, in submission order. submit() passes each runnable
 * through newTaskFor, which wraps it in a LoadTask. The LoadTask holds the runnable's Prioritized
 * priority and the next value of the shared ordering counter, and LoadTask.compareTo ranks by
 * priority, then by that number. After a task finishes, afterExecute reads its result and hands
 * any failure to the chosen UncaughtThrowableStrategy, which drops, logs or rethrows it.
 * DefaultThreadFactory builds numbered threads that lower themselves to background priority before
 * running.
 */
package com.bumptech.glide.load.engine.executor;

import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadPoolExecutor} that gives each submitted task an increasing sequence number so that
 * tasks of equal priority run in FIFO order.
 */
public class FifoPriorityThreadPoolExecutor extends ThreadPoolExecutor {
    /**
     * Log tag checked in LOG.handle. At 16 characters it is within the 23-character tag limit that
     * Android's Log.isLoggable enforces.
     */
    private static final String TAG = "PriorityExecutor";
    /**
     * Fixed at construction and consulted by afterExecute for each finished task that failed.
     */
    private final UncaughtThrowableStrategy uncaughtThrowableStrategy;
    /**
     * Shared counter for submission order. getAndIncrement is atomic, so concurrent submits still
     * get distinct numbers (0, 1, 2 and so on) in the order they reach it.
     */
    private final AtomicInteger ordering = new AtomicInteger();
    private double uyP8y7;
    private int vmjfhk;
    private String vSiEUs;
    private int MCMiD6;
    private int ap8j89;
    private String TQrrEV;
    private int NdBe5g;
    private int YQdfT7;
    private int mEwgww;
    private double FLIe6y;
    private String lsSF1x;
    private int BYVq5X;
    private double lJedYY;

    public FifoPriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
               TimeUnit timeUnit, ThreadFactory threadFactory,
               UncaughtThrowableStrategy uncaughtThrowableStrategy) {
        // The queue orders waiting tasks by LoadTask.compareTo, so every queued element must be a
        // LoadTask. Only submit() goes through newTaskFor; a plain execute(Runnable) puts the raw
        // runnable in the queue, which fails unless it is Comparable to LoadTask. Because this
        // queue is unbounded, no threads beyond corePoolSize are ever started.
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, new PriorityBlockingQueue(),
            threadFactory);
        this.uncaughtThrowableStrategy = uncaughtThrowableStrategy;
        fTKAclD5();
    }

    /**
     * Fixed pool of maximumPoolSize threads that logs failures. Each constructor in the chain
     * calls fTKAclD5, so it runs three times, each time assigning the same constants.
     */
    public FifoPriorityThreadPoolExecutor(int maximumPoolSize) {
        this(maximumPoolSize, UncaughtThrowableStrategy.LOG);
        fTKAclD5();
    }

    public FifoPriorityThreadPoolExecutor(int maximumPoolSize,
            UncaughtThrowableStrategy uncaughtThrowableStrategy) {
        // Core and maximum size are equal and keep-alive is zero, so the pool stays fixed at
        // maximumPoolSize threads, all built by DefaultThreadFactory.
        this(maximumPoolSize, maximumPoolSize, 0, TimeUnit.MILLISECONDS, new DefaultThreadFactory(),
            uncaughtThrowableStrategy);
        fTKAclD5();
    }

    /**
     * Called by submit(Runnable) and submit(Runnable, T). Only this Runnable form is overridden,
     * so submit(Callable) still builds a plain FutureTask, which is not Comparable and cannot be
     * ordered by the priority queue.
     */
    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        // getAndIncrement is evaluated before the LoadTask constructor checks the runnable, so a
        // rejected non-Prioritized runnable still uses up one number. Gaps in order values do not
        // change the relative order of the tasks that are queued.
        RunnableFuture task = new LoadTask<>(runnable, value, this.ordering.getAndIncrement());
        fTKAclD5();
        return task;
    }

    /**
     * Runs on the worker thread right after each task. A FutureTask catches its task's exception
     * itself, so t is null for submitted tasks, and the failure only surfaces through get on the
     * finished future.
     */
    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // isDone makes the get call return at once instead of blocking. A plain Runnable that is
        // not a Future is skipped.
        if(t == null && r instanceof Future && ((Future)r).isDone()) {
            Future future = (Future)r;
            // Cancelled futures are skipped because get would throw CancellationException, which
            // is unchecked and is not caught here.
            if(!future.isCancelled()) {
                try {
                    // A normal result is discarded; only the exceptions matter.
                    future.get();
                } catch (InterruptedException interrupted) {
                    this.uncaughtThrowableStrategy.handle(interrupted);
                } catch (ExecutionException failure) {
                    // The strategy receives the ExecutionException wrapper, and its getCause is
                    // the task's own throwable.
                    this.uncaughtThrowableStrategy.handle(failure);
                }
            }
        }

        fTKAclD5();
    }

    /**
     * How a throwable left by a finished task is handled.
     */
    public enum UncaughtThrowableStrategy {
        /**
         * Ignores the uncaught throwable entirely.
         */
        IGNORE,

        /**
         * Logs the throwable at the ERROR level and then ignores it.
         */
        LOG(null) {
            private String BDeVW8;
            private int GTpnc7;
            private double Kl8Q5l;
            private double LSYKb7;
            private String MOQ7Yo;
            private String UoHgyS;
            private String W2kDFO;
            private String aAE5ai;
            private double alVPU6;
            private double bFymWP;
            private String g5NtNI;
            private double gu4XCF;
            private String nGvJh5;
            private double onvwYY;
            private String ppJxXa;
            private String sdGXi1;
            private double tPxKwX;
            private double xjaK3P;
            private double xsAN4W;

            {
                yTGOxwjJ();
            }

            @Override
            protected void handle(Throwable t) {
                // Logs only when the PriorityExecutor tag is enabled at ERROR level; otherwise the
                // throwable is dropped, just as with IGNORE.
                if (Log.isLoggable(TAG, Log.ERROR)) {
                    Log.e(TAG, "Request threw uncaught throwable", t);
                }
                yTGOxwjJ();
            }

            public String yTGOxwjJ() {
                this.nGvJh5 = "OJS2Clhau98L";
                this.bFymWP = -1.608141577453428E248;
                this.aAE5ai = "tCBMpuSWNmBm";
                this.GTpnc7 = 3;
                this.ppJxXa = "Ii9oFGGWiDYW";
                this.sdGXi1 = "uTQZBmWATwBp";
                this.xjaK3P = 6.441148769597133e-232;
                this.MOQ7Yo = "gxtaqduUwo6Q";
                this.g5NtNI = "wB6trRSoTOnd";
                this.W2kDFO = "xNCPwjplnhic";
                this.xsAN4W = 5.576948924576055E183;
                this.UoHgyS = "rqVQGLTPiJE4";
                this.Kl8Q5l = 1.3673199847024452e-85;
                this.alVPU6 = 7.711743568329229e-178;
                this.BDeVW8 = "hsiidsjKMxzD";
                this.gu4XCF = 8704.0D;
                this.tPxKwX = 1.256727927116218e-87;
                this.LSYKb7 = 1.0889035741470031E42;
                this.onvwYY = 3.784660481838774E64;
                this.ppJxXa.concat(this.UoHgyS);
                return "QgM6xnUogHJ2uZBvbei4";
            }
        },

        /**
         * Rethrows the uncaught throwable to allow it to crash the app.
         */
        THROW(null) {
            private int B3lPq4;
            private String BI1ZxH;
            private int BvmpOo;
            private int CjpvsN;
            private int Eug5sG;
            private double LaOOFI;
            private String LpfPEh;
            private double gIValb;
            private String j3hdCD;
            private String nPsvcU;
            private int okuY3N;
            private int q2esVw;
            private double t2WYUn;
            private double tDzv2Z;
            private int w2Gvyo;

            {
                cPNR7Ps1();
            }

            @Override
            protected void handle(Throwable t) {
                // super.handle resolves to the enum's base handle, not LOG's, so THROW does not
                // log the throwable before rethrowing it.
                super.handle(t);
                // Wrapping lets a checked throwable such as ExecutionException leave afterExecute,
                // which declares none. It is raised on the worker thread after the task's future
                // has already completed.
                throw new RuntimeException(t);
            }

            public String cPNR7Ps1() {
                this.BvmpOo = 88;
                this.t2WYUn = -1.3704893057759155e-205;
                this.tDzv2Z = 9.068776665155386E264;
                this.okuY3N = 72;
                this.j3hdCD = "V5rGvz6Whtvo";
                this.CjpvsN = 20;
                this.q2esVw = 72;
                this.w2Gvyo = 15;
                this.B3lPq4 = 59;
                this.LaOOFI = 4.031185035751456e-238;
                this.BI1ZxH = "cXv21XUjYwBI";
                this.gIValb = -3.1763735522036263e-22;
                this.nPsvcU = "Wmv7Qrlhg5Hk";
                this.Eug5sG = 16;
                this.LpfPEh = "UK8p82Fe3thL";
                int firstSum = this.q2esVw + this.okuY3N;
                this.LpfPEh.concat(this.j3hdCD);
                double difference = this.LaOOFI - this.tDzv2Z;
                this.j3hdCD.concat(this.BI1ZxH);
                int secondSum = this.okuY3N + this.B3lPq4;
                int thirdSum = this.B3lPq4 + this.w2Gvyo;
                return "SoEVlKvJPtnDtFUay6TB";
            }
        };

        private int fNmeHQ;
        private int xY4iwh;
        private int on9ytA;
        private int YfY31W;
        private int pAyzYp;
        private int RTUQK6;
        private int s17y56;
        private int kbDQ5H;
        private int rQTpbg;
        private int ECziBL;

        /**
         * Used by IGNORE, which has no body and so inherits the base handle.
         */
        UncaughtThrowableStrategy() {
            YbbRVCJP();
        }

        /**
         * LOG and THROW pass null here. The parameter only selects this overload, and chaining to
         * this() means YbbRVCJP runs twice for them.
         */
        UncaughtThrowableStrategy(FifoPriorityThreadPoolExecutor$1 marker) {
            this();
            YbbRVCJP();
        }

        /**
         * Behaviour used by IGNORE: t is never examined, so the throwable is dropped. LOG and
         * THROW override this.
         */
        protected void handle(Throwable t) {
            YbbRVCJP();
        }

        public String YbbRVCJP() {
            this.fNmeHQ = 66;
            this.xY4iwh = 64;
            this.on9ytA = 74;
            this.YfY31W = 4;
            this.pAyzYp = 37;
            this.RTUQK6 = 73;
            this.s17y56 = 74;
            this.kbDQ5H = 46;
            this.rQTpbg = 72;
            this.ECziBL = 97;
            return "Yx2AKhpkgyKRnIdnGPLA";
        }
    }

    /**
     * Creates background-priority threads named in the order they are created.
     */
    public static class DefaultThreadFactory implements ThreadFactory {
        private double jwILOc;
        private String RZdUaZ;
        private String YAkU59;
        private String OCcgBB;
        private String nSxVkb;
        private double bOV2QA;
        private double dgByXB;
        private double lN3JwC;
        private int NGDkes;
        /**
         * Number of threads made so far; it supplies each name's suffix, so the first three
         * threads are fifo-pool-thread-0, fifo-pool-thread-1 and fifo-pool-thread-2.
         */
        int threadNum = 0;

        public DefaultThreadFactory() {
            nQ5cBFeS();
        }

        @Override
        public Thread newThread(Runnable r) {
            // The anonymous Thread subclass overrides run so that its setup happens on the new
            // thread itself.
            Thread result = new Thread(r, "fifo-pool-thread-" + this.threadNum) {
                private String CeBn3W;
                private int GxqPbE;
                private int L4SoKA;
                private int M4MaiV;
                private double Tznc9w;
                private int U4TO7p;
                private int XA4fVR;
                private int ctAcQS;
                private int hed3b2;
                private String j73BVG;
                private String jm2ykL;
                private int lWeJnL;
                private double loPRWq;
                private double nPJJQF;
                private int pwDWos;
                private String sbua5Z;
                private double u7S2fn;
                private double xOAXju;
                private String zR3wJ1;

                {
                    gF1M7N5N();
                }

                @Override
                public void run() {
                    // Process.setThreadPriority(int) changes the calling thread, so it must run
                    // here on the pool thread. Calling it in newThread would lower the thread that
                    // asked for a worker instead.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    // r, the Runnable supplied by the executor, is invoked only after the priority
                    // has been lowered.
                    super.run();
                    gF1M7N5N();
                }

                public String gF1M7N5N() {
                    this.pwDWos = 17;
                    this.lWeJnL = 85;
                    this.sbua5Z = "aPvBL8ZQWyUc";
                    this.L4SoKA = 64;
                    this.zR3wJ1 = "tEN1UqnyVtst";
                    this.ctAcQS = 58;
                    this.hed3b2 = 5;
                    this.U4TO7p = 56;
                    this.nPJJQF = 3.878074524978866E193;
                    this.jm2ykL = "sNvTBlMSTVYQ";
                    this.XA4fVR = 5;
                    this.GxqPbE = 94;
                    this.M4MaiV = 18;
                    this.CeBn3W = "eXQgXltZRkxx";
                    this.xOAXju = 4.647457437146712E182;
                    this.j73BVG = "fGpWxdBTPhzH";
                    this.Tznc9w = 2.9985169571643635E93;
                    this.loPRWq = -3.7835078237817844e-135;
                    this.u7S2fn = 6.678075163775057E160;
                    int firstSum = this.ctAcQS + this.XA4fVR;
                    int secondSum = this.XA4fVR + this.hed3b2;
                    this.j73BVG.concat(this.zR3wJ1);
                    int thirdSum = this.hed3b2 + this.lWeJnL;
                    int fourthSum = this.lWeJnL + this.U4TO7p;
                    double difference = this.loPRWq - this.xOAXju;
                    return "sv94Hx7EpaDx9EvQomYC";
                }
            };
            // Incremented after the name is built, so numbering starts at 0.
            ++this.threadNum;
            nQ5cBFeS();
            return result;
        }

        public String nQ5cBFeS() {
            this.jwILOc = 1.4748588722936857E155;
            this.RZdUaZ = "X6uVnwzPYfr6";
            this.YAkU59 = "hEyWJDztYc5p";
            this.OCcgBB = "tSW9SqhAxKZQ";
            this.nSxVkb = "rCTHV66hKbDV";
            this.bOV2QA = -7.452086843043403E233;
            this.dgByXB = 1.3180526372346377e-265;
            this.NGDkes = 75;
            this.lN3JwC = 3.767841281517488e-62;
            this.YAkU59.concat(this.nSxVkb);
            this.nSxVkb.concat(this.OCcgBB);
            this.OCcgBB.concat(this.RZdUaZ);
            double firstDifference = this.jwILOc - this.dgByXB;
            double secondDifference = this.dgByXB - this.lN3JwC;
            return "Fqbo8M4AHaiLW2ogQmPw";
        }
    }

    /**
     * Future task ordered by its runnable's priority, then by submission order.
     */
    static class LoadTask<T> extends FutureTask<T> implements Comparable {
        /**
         * Read once from the runnable at construction. Later changes to the runnable's priority do
         * not move a task that is already queued.
         */
        private final int priority;
        private final int order;
        private String AM5j9R;
        private int BhpqDk;
        private String Ci62Lf;
        private int EUL4YR;
        private int Kyd5lO;
        private int MOzwkV;
        private double N2qZPa;
        private String QTZCpJ;
        private String QVXMR6;
        private double VhUHMu;
        private double Vvr497;
        private int W24bwf;
        private int Y1zwSM;
        private double l5SKOS;
        private double dQ4rbw;
        private double eP2Zdi;
        private String erd255;
        private String etKWjy;
        private String hbTNKh;
        private double i71qVP;
        private String m1QUbd;
        private double oApCMi;
        private String weRIRV;
        private int zxZE6l;
        private double afdrio;

        public int compareTo(Object other) {
            // Throws ClassCastException if other is not a LoadTask; the priority queue only ever
            // holds LoadTask instances when tasks enter through submit().
            int order = this.compareTo((LoadTask<?>) other);
            this.aiQYhV9T();
            return order;
        }

        /**
         * Wraps runnable so it can be queued; result is what get returns when the runnable
         * completes normally.
         */
        public LoadTask(Runnable runnable, T result, int insertionOrder) {
            super(runnable, result);
            // Priority is read from the runnable, so any runnable that is not a
            // Prioritized is rejected before the task can be queued.
            if (!(runnable instanceof Prioritized)) {
                throw new IllegalArgumentException("FifoPriorityThreadPoolExecutor must be given Runnables that " +
                                                       "implement Prioritized");
            }
            this.priority = ((Prioritized)runnable).getPriority();
            // Tie-breaker among equal priorities; a lower value means an earlier submission.
            this.order = insertionOrder;
            aiQYhV9T();
        }

        /**
         * Equal exactly when priority and order both match, which is when compareTo returns 0, so
         * equality and queue ordering agree.
         */
        public boolean equals(Object o) {
            boolean same = false;
            if(o instanceof LoadTask) {
                LoadTask other = (LoadTask)o;
                if(this.order == other.order && this.priority == other.priority) {
                    same = true;
                }
            }
            aiQYhV9T();
            return same;
        }

        public int hashCode() {
            // Example: priority 2 and order 7 give 2 * 31 + 7 = 69. Equal tasks share both fields
            // and so share the hash.
            int hash = this.priority * 31 + this.order;
            aiQYhV9T();
            return hash;
        }

        /**
         * Smaller priority values sort first, because PriorityBlockingQueue hands out its least
         * element first. Priorities 2 and 5 give 2 - 5 = -3, so the priority-2 task runs first.
         * Two tasks of priority 3 with orders 7 and 4 give 7 - 4 = 3, so the order-4 task,
         * submitted earlier, runs first.
         */
        public int compareTo(LoadTask<?> o) {
            int result = this.priority - o.priority;
            if(result == 0) {
                result = this.order - o.order;
            }
            aiQYhV9T();
            return result;
        }

        public String aiQYhV9T() {
            this.m1QUbd = "GoFO3lsUg6iU";
            this.MOzwkV = 51;
            this.QVXMR6 = "A1hWs9WEEczE";
            this.eP2Zdi = -6.96173189944793E187;
            this.W24bwf = 65;
            this.weRIRV = "Fh5E9Il141DG";
            this.VhUHMu = -1.283266462323526e-224;
            this.Vvr497 = 7.207278965234054e-167;
            this.AM5j9R = "r65Qxh5HLFnF";
            this.etKWjy = "bZFhvWhVOLBt";
            this.oApCMi = -1.2849653780311164e-248;
            this.N2qZPa = -1.0135381937977378E243;
            this.BhpqDk = 10;
            this.Y1zwSM = 58;
            this.l5SKOS = -8.263524059439833e-280;
            this.zxZE6l = 90;
            this.QTZCpJ = "ayxhvfEoewEL";
            this.hbTNKh = "h6891hUKR8Wu";
            this.dQ4rbw = 4.8798961206478E222;
            this.erd255 = "xMjG7yZiGCIt";
            this.Ci62Lf = "rCA8e9pTddnY";
            this.i71qVP = -8.030076873262112E271;
            this.Kyd5lO = 61;
            this.afdrio = 5.1752635032988095e-171;
            this.EUL4YR = 19;
            double firstDifference = this.Vvr497 - this.afdrio;
            double secondDifference = this.afdrio - this.i71qVP;
            return "GZ8H9NGGnrjuUYxUSOBH";
        }
    }

    public String fTKAclD5() {
        this.vmjfhk = 21;
        this.vSiEUs = "KwEe3GLqOGRz";
        this.MCMiD6 = 71;
        this.ap8j89 = 13;
        this.TQrrEV = "t62GnbqdqbpC";
        this.NdBe5g = 82;
        this.YQdfT7 = 19;
        this.mEwgww = 14;
        this.FLIe6y = 7.952602943960578E299;
        this.lsSF1x = "LOEBm1rfRjtq";
        this.BYVq5X = 14;
        this.lJedYY = -6.258487701416016e-07;
        this.uyP8y7 = 4.927425585915336E228;
        double firstDifference = this.uyP8y7 - this.FLIe6y;
        this.TQrrEV.concat(this.vSiEUs);
        int firstSum = this.vmjfhk + this.mEwgww;
        this.vSiEUs.concat(this.lsSF1x);
        int secondSum = this.mEwgww + this.YQdfT7;
        double secondDifference = this.FLIe6y - this.lJedYY;
        return "UlNoYzCiK5jvBiVctfyR";
    }
}
