// Stand-in for the Nokia UI API's DirectUtils, which the phone supplies and no registry serves.
// The game calls getDirectGraphics and never uses what it returns.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {

    public static Object getDirectGraphics(Graphics g) {
        return g;
    }
}
