/*
 * Reads a height-map image from the classpath folder /heightmaps, adding the given suffix or .jpg
 * by default, and rethrows read errors as unchecked exceptions.
 */
package com.zennolor.core.util;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class HeightMapLoader {

    public static BufferedImage load(String filename) {
        return loadImage(filename, ".jpg");
    }

    public static BufferedImage loadImage(String filename, String suffix) {
        try {
            URL resource = HeightMapLoader.class.getResource("/heightmaps/" + filename + suffix);
            assert resource != null;
            return ImageIO.read(resource);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
