package androidx.activity.result;

/** Stand-in for AdMob's FullScreenContentCallback: c() dismissed, d() failed to show, e() showed. */
public abstract class c_2 {
    public abstract void c();

    public abstract void d();

    public abstract void e();
}
