/*
 * Packs 8-bit red, green, blue and alpha into one int and defines named opaque colors built that
 * way at class load.
 */
package com.zennolor.api.features;

public class Colors {

    /**
     * Layout is alpha in bits 24 to 31, red 16 to 23, green 8 to 15, blue 0 to 7; each part is
     * masked to its low 8 bits, so 256 wraps to 0 and -1 becomes 255. Opaque results are negative
     * ints, e.g. pack(255, 0, 0, 255) is 0xFFFF0000.
     */
    public static int pack(int r, int g, int b, int a){
        return ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | ((b & 0xFF) << 0);
    }
    /**
     * Alpha is fixed at 0xFF, so every color made here is fully opaque.
     */
    public static int pack(int r, int g, int b){
        return pack(r, g, b, 0xFF);
    }

    /**
     * Parses bare hex digits; a # or 0x prefix throws NumberFormatException, as does text beyond
     * int range. Only the low 24 bits are kept and alpha is forced opaque, so FF8000 gives
     * 0xFFFF8000 and any leading alpha digits are dropped.
     */
    public static int pack(String hex){
        int i = Integer.parseInt(hex, 16);
        return pack((i>>16)&0xFF, (i>>8)&0xFF, (i)&0xFF);
    }


    //Whites
    public static final int ghostWhite = pack(248, 248, 255);
    public static final int ivory = pack(255, 255, 240);
    public static final int floralWhite = pack(255, 250, 240);

    //Greys
    public static final int lavender = pack(230, 230, 250); //not a grey but not any other color
    /**
     * Black packs to 0xFF000000, not 0, because alpha is set.
     */
    public static final int black = pack(0, 0, 0);
    public static final int darkGrey = pack(50, 50, 50);
    public static final int grey = pack(122, 122, 122);


    public static final int darkOliveGreen = pack(33, 42, 18);
    public static final int fern = pack(113, 188, 120);
    public static final int fernGreen = pack(79, 121, 66);
    public static final int sapGreen = pack(80,125,42);


    public static final int linen = pack(250, 240, 230);

    //Blues
    public static final int vibrantBlue = pack(0, 191, 255);
    public static final int lightBlue = pack(173, 216, 230);
    public static final int pastelBlue = pack(174, 198, 207);
    public static final int darkPastelBlue = pack(119, 158, 203);

    //Yellows
    public static final int vibrantYellow = pack(255, 247, 0);
    public static final int lightYellow = pack(255, 250, 205);
    public static final int pastelYellow = pack(253, 253, 150);
    public static final int darkYellow = pack(255, 216, 0);

    //Red
    public static final int vibrantRed = pack(200, 8, 21);
    public static final int lightRed = pack(255, 0, 0);
    public static final int pastelRed = pack(255, 105, 97);
    public static final int darkPastelRed = pack(194, 59, 34);

    //Greens
    public static final int vibrantGreen = pack(118, 255, 122);
    public static final int lightGreen = pack(0, 255, 127);
    public static final int pastelGreen = pack(111, 222, 111);
    public static final int darkPastelGreen = pack(3, 192, 60);

    //Orange
    public static final int vibrantOrange = pack(255, 165, 0);
    public static final int lightOrange = pack(255, 218, 185);
    public static final int pastelOrange = pack(255, 179, 91);
    public static final int darkPastelOrange = pack(155, 144, 0);

    //Pink
    public static final int vibrantPink = pack(247, 127, 190);
    public static final int lightPink = pack(250, 218, 221);
    public static final int pastelPink = pack(255, 209, 220);
    public static final int darkPastelPink = pack(221, 160, 221);

    //Purple
    public static final int vibrantPurple = pack(105, 53, 156);
    public static final int lightPurple = pack(177, 156, 217);
    public static final int pastelPurple = pack(179, 158, 158);
    public static final int darkPastelPurple = pack(150, 111, 214);

    public static final int lilac = pack(200, 162, 200);
    public static final int richLilac = pack(182, 102, 210);
    public static final int brightLavender = pack(191, 148, 228);
    public static final int deepLavender = pack(244, 187, 255);
    public static final int darkLavender = pack(115, 79, 150);
    /**
     * Same components as lavender, so the two constants are equal ints.
     */
    public static final int whiteLavender = pack(230, 230, 250);
    public static final int blueLavender = pack(204, 204, 255);
    public static final int pinkLavender = pack(255, 240, 245);

}
