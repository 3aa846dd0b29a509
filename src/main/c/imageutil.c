/*
 * The native side of com.zenmelio.images.ImageUtil: crops a JPEG or PNG file and writes the
 * crop, scaled to a given size, as JPEG or PNG. Decoding and encoding use libjpeg and libpng.
 */
#include <jni.h>
#include <math.h>
#include <setjmp.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <jpeglib.h>
#include <png.h>

#define FORMAT_JPEG 1
#define FORMAT_PNG 2

struct jpeg_fail {
    struct jpeg_error_mgr mgr;
    jmp_buf jump;
};

static void jpeg_fail_exit(j_common_ptr cinfo) {
    longjmp(((struct jpeg_fail *) cinfo->err)->jump, 1);
}

/* Decodes a JPEG into RGBA (alpha 255); NULL on failure. */
static unsigned char *read_jpeg(FILE *f, int *w, int *h) {
    struct jpeg_decompress_struct cinfo;
    struct jpeg_fail err;
    unsigned char *volatile px = NULL;
    cinfo.err = jpeg_std_error(&err.mgr);
    err.mgr.error_exit = jpeg_fail_exit;
    if (setjmp(err.jump)) {
        jpeg_destroy_decompress(&cinfo);
        free(px);
        return NULL;
    }
    jpeg_create_decompress(&cinfo);
    jpeg_stdio_src(&cinfo, f);
    jpeg_read_header(&cinfo, TRUE);
    cinfo.out_color_space = JCS_EXT_RGBA;
    jpeg_start_decompress(&cinfo);
    *w = cinfo.output_width;
    *h = cinfo.output_height;
    px = malloc((size_t) *w * *h * 4);
    if (px == NULL) {
        longjmp(err.jump, 1);
    }
    while (cinfo.output_scanline < cinfo.output_height) {
        JSAMPROW row = px + (size_t) cinfo.output_scanline * *w * 4;
        jpeg_read_scanlines(&cinfo, &row, 1);
    }
    jpeg_finish_decompress(&cinfo);
    jpeg_destroy_decompress(&cinfo);
    return px;
}

/* Decodes a PNG into RGBA; NULL on failure. */
static unsigned char *read_png(const char *path, int *w, int *h) {
    png_image img;
    unsigned char *px;
    memset(&img, 0, sizeof img);
    img.version = PNG_IMAGE_VERSION;
    if (!png_image_begin_read_from_file(&img, path)) {
        return NULL;
    }
    img.format = PNG_FORMAT_RGBA;
    px = malloc(PNG_IMAGE_SIZE(img));
    if (px == NULL || !png_image_finish_read(&img, NULL, px, 0, NULL)) {
        png_image_free(&img);
        free(px);
        return NULL;
    }
    *w = img.width;
    *h = img.height;
    return px;
}

static int write_jpeg(const char *path, const unsigned char *px, int w, int h, int quality) {
    struct jpeg_compress_struct cinfo;
    struct jpeg_fail err;
    FILE *volatile f = fopen(path, "wb");
    if (f == NULL) {
        return 0;
    }
    cinfo.err = jpeg_std_error(&err.mgr);
    err.mgr.error_exit = jpeg_fail_exit;
    if (setjmp(err.jump)) {
        jpeg_destroy_compress(&cinfo);
        fclose(f);
        return 0;
    }
    jpeg_create_compress(&cinfo);
    jpeg_stdio_dest(&cinfo, f);
    cinfo.image_width = w;
    cinfo.image_height = h;
    cinfo.input_components = 4;
    cinfo.in_color_space = JCS_EXT_RGBX;
    jpeg_set_defaults(&cinfo);
    jpeg_set_quality(&cinfo, quality < 0 ? 0 : quality > 100 ? 100 : quality, TRUE);
    jpeg_start_compress(&cinfo, TRUE);
    while (cinfo.next_scanline < cinfo.image_height) {
        JSAMPROW row = (JSAMPROW) px + (size_t) cinfo.next_scanline * w * 4;
        jpeg_write_scanlines(&cinfo, &row, 1);
    }
    jpeg_finish_compress(&cinfo);
    jpeg_destroy_compress(&cinfo);
    return fclose(f) == 0;
}

static int write_png(const char *path, const unsigned char *px, int w, int h) {
    png_image img;
    memset(&img, 0, sizeof img);
    img.version = PNG_IMAGE_VERSION;
    img.width = w;
    img.height = h;
    img.format = PNG_FORMAT_RGBA;
    return png_image_write_to_file(&img, path, 0, px, 0, NULL);
}

/*
 * Tent-filter taps along one axis: output i covers source [from + i * step, from + (i + 1) *
 * step) of an axis of `size` pixels. Bilinear when enlarging, averaging when shrinking. Tap j of
 * output i is source pixel first[i] + j with weight wt[i * max + j]; count[i] taps in all.
 */
static void taps(double from, double step, int n, int size, int max, int *first, int *count,
                 float *wt) {
    double support = step > 1 ? step : 1;
    for (int i = 0; i < n; i++) {
        double c = from + (i + 0.5) * step - 0.5, sum = 0;
        int a = (int) ceil(c - support), b = (int) floor(c + support);
        if (a < 0) a = 0;
        if (b > size - 1) b = size - 1;
        if (b - a + 1 > max) b = a + max - 1;
        if (b < a) b = a = c < 0 ? 0 : size - 1;
        for (int s = a; s <= b; s++) {
            double t = 1 - fabs(s - c) / support;
            wt[i * max + s - a] = (float) (t > 0 ? t : 0);
            sum += wt[i * max + s - a];
        }
        for (int s = a; s <= b; s++) {
            wt[i * max + s - a] = (float) (sum > 0 ? wt[i * max + s - a] / sum : 1.0 / (b - a + 1));
        }
        first[i] = a;
        count[i] = b - a + 1;
    }
}

/* One filtered sample of 4 channels, reading taps `step` pixels apart from `src`. */
static void sample(const unsigned char *src, long step, int n, const float *wt, unsigned char *out) {
    for (int ch = 0; ch < 4; ch++) {
        float v = 0.5f;
        for (int j = 0; j < n; j++) {
            v += wt[j] * src[j * step * 4 + ch];
        }
        out[ch] = v >= 255 ? 255 : (unsigned char) v;
    }
}

/*
 * Crops the normalized rectangle (l, t, r, b) of the image as shown after EXIF `orientation`
 * (0 or 1 as is, 2-8 as the EXIF tag) and scales it to ow x oh. The raw w x h pixels are read
 * through index steps, so the upright image is never built.
 */
static unsigned char *crop(const unsigned char *px, int w, int h, int orientation, double l, double t,
                           double r, double b, int ow, int oh) {
    /* Where upright (0, 0) lies in the raw image (1: at the right, at the bottom), and the raw
     * index steps for one upright pixel to the right (sx) and down (sy). */
    static const int start[9][2] = {{0, 0}, {0, 0}, {1, 0}, {1, 1}, {0, 1}, {0, 0}, {0, 1}, {1, 1}, {1, 0}};
    long W = w, first = start[orientation][0] * (W - 1) + start[orientation][1] * (h - 1) * W;
    long sx[9] = {1, 1, -1, -1, 1, W, -W, -W, W}, sy[9] = {W, W, W, -W, -W, 1, 1, -1, -1};
    int uw = orientation >= 5 ? h : w, uh = orientation >= 5 ? w : h;
    double stepx = (r - l) * uw / ow, stepy = (b - t) * uh / oh;
    int mx = (int) ceil(2 * (stepx > 1 ? stepx : 1)) + 1, my = (int) ceil(2 * (stepy > 1 ? stepy : 1)) + 1;
    int *fx = malloc(sizeof(int) * ow * 2), *fy = malloc(sizeof(int) * oh * 2);
    float *wx = malloc(sizeof(float) * ow * mx), *wy = malloc(sizeof(float) * oh * my);
    unsigned char *tmp = NULL, *out = NULL;
    int y0 = 0, y1 = 0;
    if (fx && fy && wx && wy) {
        taps(l * uw, stepx, ow, uw, mx, fx, fx + ow, wx);
        taps(t * uh, stepy, oh, uh, my, fy, fy + oh, wy);
        y0 = fy[0];
        y1 = fy[oh - 1] + fy[oh + oh - 1];
        tmp = malloc((size_t) ow * (y1 - y0) * 4);
        out = malloc((size_t) ow * oh * 4);
    }
    if (tmp && out) {
        /* Across: the upright rows y0 to y1 that the second pass reads, each to ow pixels. */
        for (int y = y0; y < y1; y++) {
            for (int x = 0; x < ow; x++) {
                sample(px + (first + y * sy[orientation] + fx[x] * sx[orientation]) * 4, sx[orientation],
                       fx[ow + x], wx + x * mx, tmp + ((size_t) (y - y0) * ow + x) * 4);
            }
        }
        /* Down: each column of those rows to oh pixels. */
        for (int y = 0; y < oh; y++) {
            for (int x = 0; x < ow; x++) {
                sample(tmp + ((size_t) (fy[y] - y0) * ow + x) * 4, ow, fy[oh + y], wy + y * my,
                       out + ((size_t) y * ow + x) * 4);
            }
        }
    } else {
        free(out);
        out = NULL;
    }
    free(tmp);
    free(fx);
    free(fy);
    free(wx);
    free(wy);
    return out;
}

JNIEXPORT void JNICALL Java_com_zenmelio_images_ImageUtil_init(JNIEnv *env, jclass cls) {
    /* Nothing to set up: libjpeg and libpng keep no global state. */
}

/*
 * inPath: a JPEG or PNG file. outPath: the file to write. format: 1 JPEG, 2 PNG. quality: JPEG
 * quality 0-100. orientation: the input's EXIF orientation tag, 0 when absent. width, height: the
 * output's size. rect: the crop, as fractions (0-1) of the upright image's width and height.
 */
JNIEXPORT jboolean JNICALL Java_com_zenmelio_images_ImageUtil_nativeCrop(
        JNIEnv *env, jclass cls, jstring inPath, jstring outPath, jint format, jint quality,
        jint orientation, jint width, jint height, jobject rect) {
    if (inPath == NULL || outPath == NULL || rect == NULL || width <= 0 || height <= 0
            || (format != FORMAT_JPEG && format != FORMAT_PNG)) {
        return JNI_FALSE;
    }
    /* An unknown tag shows the image as is, as the crop views that made rect show it. */
    orientation = orientation < 0 || orientation > 8 ? 0 : orientation;
    jclass rc = (*env)->GetObjectClass(env, rect);
    double l = (*env)->GetFloatField(env, rect, (*env)->GetFieldID(env, rc, "left", "F"));
    double t = (*env)->GetFloatField(env, rect, (*env)->GetFieldID(env, rc, "top", "F"));
    double r = (*env)->GetFloatField(env, rect, (*env)->GetFieldID(env, rc, "right", "F"));
    double b = (*env)->GetFloatField(env, rect, (*env)->GetFieldID(env, rc, "bottom", "F"));
    l = l < 0 ? 0 : l;
    t = t < 0 ? 0 : t;
    r = r > 1 ? 1 : r;
    b = b > 1 ? 1 : b;
    if (!(r > l && b > t)) {
        return JNI_FALSE;
    }

    const char *in = (*env)->GetStringUTFChars(env, inPath, NULL);
    const char *out = (*env)->GetStringUTFChars(env, outPath, NULL);
    unsigned char magic[4] = {0}, *px = NULL, *dst = NULL;
    int w = 0, h = 0, ok = 0;
    FILE *f = fopen(in, "rb");
    if (f != NULL) {
        if (fread(magic, 1, 4, f) == 4) {
            rewind(f);
            if (magic[0] == 0xFF && magic[1] == 0xD8) {
                px = read_jpeg(f, &w, &h);
            } else if (!memcmp(magic, "\x89PNG", 4)) {
                px = read_png(in, &w, &h);
            }
        }
        fclose(f);
    }
    if (px != NULL) {
        /* Premultiplied while scaling, so transparent pixels add no colour; JPEG keeps it so. */
        for (size_t i = 0; i < (size_t) w * h * 4; i += 4) {
            for (int ch = 0; ch < 3; ch++) {
                px[i + ch] = (unsigned char) ((px[i + ch] * px[i + 3] + 127) / 255);
            }
        }
        dst = crop(px, w, h, orientation, l, t, r, b, width, height);
    }
    if (dst != NULL) {
        if (format == FORMAT_JPEG) {
            ok = write_jpeg(out, dst, width, height, quality);
        } else {
            for (size_t i = 0; i < (size_t) width * height * 4; i += 4) {
                for (int ch = 0; ch < 3 && dst[i + 3]; ch++) {
                    int v = (dst[i + ch] * 255 + dst[i + 3] / 2) / dst[i + 3];
                    dst[i + ch] = (unsigned char) (v > 255 ? 255 : v);
                }
            }
            ok = write_png(out, dst, width, height);
        }
        if (!ok) {
            remove(out);
        }
    }
    free(px);
    free(dst);
    (*env)->ReleaseStringUTFChars(env, inPath, in);
    (*env)->ReleaseStringUTFChars(env, outPath, out);
    return ok ? JNI_TRUE : JNI_FALSE;
}
