package ads;

/** Stand-in for AdMob's LoadAdError. */
public final class LoadError {
}
