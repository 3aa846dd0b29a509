package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment, which is not served here. Glide 3.8's
 * Glide.with(...) overloads name it, so javac needs it to pick an overload; nothing creates one.
 */
public class Fragment {
}
