/*
 * Turns an image into a noise. The constructor averages each pixel's red, green and blue into a
 * grey level in a flat row-major array. getNoise scales world x and z into pixel space and
 * bilinearly blends the four nearest grey values.
 */
package com.zennolor.noise2d.generator;

import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

import java.awt.image.BufferedImage;

/**
 * A grey image stretched over 0..rad on both axes, sampled bilinearly, in 0..1; 0 outside. The
 * pixels are read once, so sampling never touches the image again.
 */
public class Image implements Noise {

    private final int width;
    private final int height;
    private final float scaleX;
    private final float scaleZ;
    private final float[] grey;

    public Image(int rad, BufferedImage image) {
        this.width = image.getWidth();
        this.height = image.getHeight();
        // A 256-pixel-wide image over rad 128 gives scaleX 2, that is, two pixels per world unit.
        this.scaleX = this.width / (float) rad;
        this.scaleZ = this.height / (float) rad;
        this.grey = new float[this.width * this.height];
        for (int z = 0; z < this.height; z++) {
            for (int x = 0; x < this.width; x++) {
                int rgb = image.getRGB(x, z);
                // The three 8-bit channels are summed and divided by 3 * 255, so white gives 1 and
                // black gives 0; the alpha byte is ignored.
                this.grey[z * this.width + x] = (((rgb >> 16) & 255) + ((rgb >> 8) & 255) + (rgb & 255)) / 765f;
            }
        }
    }

    @Override
    public float getNoise(float x, float z) {
        float u = x * this.scaleX;
        float v = z * this.scaleZ;
        // The bounds are tested before the int cast, because truncation toward zero would
        // otherwise send u = -0.5 to column 0.
        if (u < 0 || v < 0 || u >= this.width || v >= this.height)
            return 0;

        int x0 = (int) u;
        int z0 = (int) v;
        // At the last column or row the neighbour is clamped to itself, which keeps the index in
        // range.
        int x1 = MathUtil.min(x0 + 1, this.width - 1);
        int z1 = MathUtil.min(z0 + 1, this.height - 1);
        float xs = u - x0;
        float zs = v - z0;

        float a = MathUtil.lerp(pixel(x0, z0), pixel(x1, z0), xs);
        float b = MathUtil.lerp(pixel(x0, z1), pixel(x1, z1), xs);
        return MathUtil.lerp(a, b, zs);
    }

    private float pixel(int x, int z) {
        return this.grey[z * this.width + x];
    }
}
