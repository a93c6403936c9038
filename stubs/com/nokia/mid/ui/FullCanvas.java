// Stand-in for the Nokia UI API's FullCanvas, which the phone supplies and no registry serves:
// a Canvas that takes the whole screen. Only what the game calls is here.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    public static final int KEY_SOFTKEY1 = -6;
    public static final int KEY_SOFTKEY2 = -7;

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
