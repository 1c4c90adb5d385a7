/*
 * Stores world grids on disk and reads them back. savePath finds the saves folder from where the
 * code is loaded. writeNewWorld puts a Java-serialized WorldGrid plus four PNG images into a
 * folder named after the grid, switching to a numbered name when that folder already holds a grid.
 * read deserializes grid.data from a given folder through an ObjectInputFilter and logs each
 * landform. I/O failures in both directions surface as RuntimeException.
 */
package com.zennolor.api.grid;

import com.zennolor.World;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.registeries.Landforms;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class GridLoader {

    /**
     * Fixed file names inside each world folder; read expects gridFile directly under the folder
     * it is given.
     */
    private static final String gridFile = "grid.data";
    private static final String icon = "icon.png";
    private static final String map = "map.png";
    private static final String moisture = "moisture.png";
    private static final String flows = "flows.png";

    /**
     * Allows classes in com.zennolor and its subpackages, classes directly in java.lang and
     * java.util, and java.io.File, which WorldGrid extends. The trailing !* rejects any other
     * class found in the stream.
     */
    private static final ObjectInputFilter gridFilter = ObjectInputFilter.Config.createFilter(
            "com.zennolor.**;java.lang.*;java.util.*;java.io.File;!*");

    /**
     * Resolved against the working directory: a run folder there marks a development launch.
     */
    public static boolean inDev() {
        File f = new File("run");
        return f.exists() && f.isDirectory();
    }

    public static String savePath() {
        // Location of the code holding World, URL-decoded so escapes such as %20 become spaces.
        String savePath = URLDecoder.decode(World.class.getProtectionDomain().getCodeSource().getLocation().getPath(), StandardCharsets.UTF_8);
        String[] modFolder = savePath.split("/mods/", 0);
        // Everything before the last /mods/ is kept. Example: /game/mods/world.jar becomes
        // /game/saves/, while a path without /mods/ falls back to the relative saves/.
        savePath = modFolder.length == 1 ? "saves/" : String.join("", Arrays.copyOf(modFolder, modFolder.length - 1)) + "/saves/";
        // Applied last, so in development the folder is run/ followed by whatever was chosen
        // above.
        if (GridLoader.inDev())
            savePath = "run/" + savePath;
        return savePath;
    }

    public static boolean exists(String name) {
        // name is appended directly, so it is read as a path relative to the saves folder.
        File file = new File(GridLoader.savePath() + name);
        return file.exists();
    }

    public static void writeNewWorld(WorldGrid grid, BufferedImage icon, BufferedImage map, BufferedImage moisture, BufferedImage flows ) {
        String savePath = GridLoader.savePath() + grid.getName();
        File file = new File(savePath);
        World.LOGGER.info("Saving world grid to: " + file.getPath());
        int n = 0;
        // Never overwrites a grid: if "World" holds one the next free name is "World (1)", then
        // "World (2)". A save folder without a grid (a new game save) takes the grid itself.
        while (new File(file, GridLoader.gridFile).exists()) {
            n++;
            file = new File(savePath + " (" + n + ")");
        }

        // Declared outside try so finally can close whichever stream was actually opened.
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;

        try {
            // Creates the chosen folder and any missing parents before any stream opens.
            file.mkdirs();
            fileOutputStream = new FileOutputStream(file.getPath() + "/" + GridLoader.gridFile);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            // Serializes the whole reachable object graph; any object that is not Serializable
            // makes writeObject throw, which ends up in the catch below.
            objectOutputStream.writeObject(grid);

            // Images go beside grid.data in the same folder, under the fixed names above.
            ImageIO.write(icon, "png", new File(file.getPath() + "/" + GridLoader.icon));
            ImageIO.write(map, "png", new File(file.getPath() + "/" + GridLoader.map));
            ImageIO.write(moisture, "png", new File(file.getPath() + "/" + GridLoader.moisture));
            ImageIO.write(flows, "png", new File(file.getPath() + "/" + GridLoader.flows));

            World.LOGGER.info(file.getPath());
        } catch (IOException e) {
            // Files already written stay on disk; the exception is rethrown unchecked once finally
            // has run.
            throw new RuntimeException(e);
        } finally {
            // Each close has its own try, so a failure closing one stream still lets the other be
            // closed.
            try {
                if (fileOutputStream != null) {
                    World.LOGGER.info("file stream closed");
                    fileOutputStream.close();
                }
            } catch (IOException ioe) {
                World.LOGGER.error("Cannot close file stream");
            }
            try {
                if (objectOutputStream != null) {
                    World.LOGGER.info("object stream closed");
                    objectOutputStream.close();
                }
            } catch (IOException ioe) {
                World.LOGGER.error("Cannot close object stream");
            }
        }
    }

    public static WorldGrid read(Path path) {
        // The Path is turned into a string and joined with /grid.data; both streams close when the
        // block ends.
        try (FileInputStream fi = new FileInputStream(path + "/" + GridLoader.gridFile);
             ObjectInputStream oi = new ObjectInputStream(fi)) {
            // Installed before readObject, since a filter cannot be set once reading has begun.
            oi.setObjectInputFilter(gridFilter);

            // A stream holding some other allowed type throws ClassCastException, which this catch
            // does not handle.
            WorldGrid grid = (WorldGrid) oi.readObject();

            for (LandFormCell cell : grid.getLandforms())
                World.LOGGER.info(Landforms.get(cell.getConfig()).toString());

            return grid;
        } catch (ClassNotFoundException | IOException e) {
            // Covers a missing file, an unknown class, and a class rejected by the filter, which
            // surfaces as InvalidClassException, an IOException.
            World.LOGGER.info("failed path: " + path + "/" + GridLoader.gridFile);
            throw new RuntimeException(e);
        }
    }

}
