/*
 * Crops a real JPEG through Images.crop and checks the output's size and which half of the picture
 * survived. A second test checks that ImageUtil.crop returns false for a file that is not an
 * image.
 */
package com.zenmelio.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.Images;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * NATIVE graphics mode makes Canvas drawing, JPEG encoding and decoding produce real pixels that
 * can be checked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cropKeepsTheRectAndScalesToTheCanvas() throws Exception {
        // 200x100, red on the left half and blue on the right.
        final Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        // The clip limits the second drawColor to x from 100 to 200, the right half.
        canvas.clipRect(100, 0, 200, 100);
        canvas.drawColor(Color.BLUE);
        final File in = folder.newFile("picture.jpg");
        try (FileOutputStream out = new FileOutputStream(in)) {
            // Quality 100 keeps the colours close enough for the threshold checks below, despite
            // JPEG loss.
            assertTrue(picture.compress(Bitmap.CompressFormat.JPEG, 100, out));
        }

        // The rect is a fraction of the picture: its right half, written at 40x50.
        final String cropped = new Images(new SchedulerManager())
                .crop(in.getPath(), new File(folder.getRoot(), "crop").getPath(), 40, 50,
                        new RectF(0.5f, 0f, 1f, 1f))
                .toBlocking().single();

        // The Observable's single item is the path written, which is the given "crop" base with a
        // .jpeg ending.
        assertTrue(cropped.endsWith("crop.jpeg"));
        // From bytes: decodeFile would need java.io opened to Robolectric's interceptor.
        final byte[] jpeg = Files.readAllBytes(new File(cropped).toPath());
        final Bitmap result = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(40, result.getWidth());
        assertEquals(50, result.getHeight());
        // (20, 25) is the centre of the 40x50 result. The right half was blue, so a red pixel here
        // would mean the wrong rect was kept. The thresholds leave room for JPEG noise.
        final int pixel = result.getPixel(20, 25);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
    }

    @Test
    public void notAnImageAnswersFalse() throws Exception {
        final File text = folder.newFile("notes.jpg");
        Files.write(text.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));

        // The file holds text under a .jpg name, and crop answers false for it instead of
        // throwing.
        assertFalse(ImageUtil.crop(text.getPath(), new File(folder.getRoot(), "out.jpeg").getPath(),
                ImageUtil.Format.JPEG, 80, 0, 10, 10, new RectF(0f, 0f, 1f, 1f)));
    }
}
