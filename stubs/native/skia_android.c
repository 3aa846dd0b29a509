/*
 * Stand-in for the platform's skia_android renderer library: an empty native library, built into
 * libskia_android.so so that com.zenmelio.images.ImageUtil can load it. It holds no code; the
 * image work is in the imageutil library.
 */
