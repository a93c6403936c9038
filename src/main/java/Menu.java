/*
 * Static drawing helpers for a MIDP Canvas: a vertical list menu, a one-entry menu with a short
 * dash intro, a five-row scrolling menu, paged text, text revealed one character per call, and
 * rectangle overlap tests. The menu animations share the static step counter prc. Setting prc to a
 * small value starts an animation, and each draw call then advances it by one frame. Both text
 * drawers read a Vector of Integer end offsets that splits one String into lines. drawchrtext
 * keeps its reveal position in static fields, so inittext has to run before a new text is
 * revealed.
 */
import com.nokia.mid.ui.DirectUtils;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

class Menu {
    // state of the character-by-character text animation
    static int chrno = 0;
    /**
     * lnno is the line being revealed; chrno is the absolute offset in text reached on that line,
     * not a column.
     */
    static int lnno = 0;
    /**
     * Count of fully revealed lines, capped at line.size(); drawchrtext redraws lines from tstart
     * up to but excluding txend on each call.
     */
    static int txend = 0;
    /**
     * First line drawn by the latest drawchrtext call; it is 0 when all lines fit or textStart is
     * not positive.
     */
    static int tstart = 0;

    // animation step of the menus
    static int prc = 13;
    /**
     * Status last returned by drawchrtext, with the same codes as drawtext's return.
     */
    static byte nkpr;
    /**
     * True while drawchrtext still advances the reveal; it is cleared when the window or the text
     * is done and set again only by inittext.
     */
    static boolean mv = true;
    static int tmh = 0;
    static int cnt = 0;
    static boolean sts = true;

    /**
     * Entries are centered on x and stacked spacing apart from y. point is 1-based, so point 1
     * highlights lst[0] and 0 highlights nothing. The clip starts at y-10 and is 4*spacing tall,
     * so with spacing above 10 a fifth or later entry starts below it and is not shown.
     */
    public static void drawMenu(Graphics g, String[] lst, int x, int y, byte point, int spacing) {
        DirectUtils.getDirectGraphics(g);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

        g.setClip(x - 40, y - 10, 95, 4 * spacing);
        for (int k = 0; k < lst.length; k++) {
            if (k == point - 1) {
                g.setColor(0x00C8FF);
                g.drawString(lst[k], x, y + k * spacing, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.setColor(0x038EB4);
                g.drawString(lst[k], x, y + k * spacing, Graphics.TOP | Graphics.HCENTER);
            }


        }


    }

    /**
     * A call with prc at most 3 adds one to prc and draws only a dash line; later calls draw entry
     * point-1. Setting prc to 0 gives four dash frames (0 to 3) before the entry appears, while
     * the initial 13 shows it at once. The font is set only on the entry branch.
     */
    public static void drawHmenu(Graphics g, String[] lst, int x, int y, byte point) {

        if (prc <= 3) {
            prc++;
            g.setColor(0xFFFF00);
            g.drawString("----------", x, y - 3, Graphics.TOP | Graphics.HCENTER);

        } else {
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(0xFFFF00);
            g.drawString(lst[point - 1], x, y, Graphics.TOP | Graphics.HCENTER);
        }
    }


    /**
     * Draws five entries of a scrolling menu, animating a scroll step while prc is not above 12.
     *
     * @param dir   scroll direction, 0 or 1
     * @param codes 1-based indices into lst of the visible entries; rotated once the step ends
     */

    public static void drawScrlmenu(Graphics g, String[] lst, int x, int y, byte point, int spacing, int dir, int[] codes) {
        // The clip runs from y+spacing to y+4*spacing, so at rest only rows 1 to 3 of the five
        // show; rows 0 and 4 are drawn so they can slide into view.
        g.setClip(x - 50, y + spacing * 1, 90, spacing * 3);

        try {
            // At rest the middle row, codes[2], is highlighted; codes must hold at least five
            // 1-based indices into lst.
            if (prc > 12) {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                for (int k = 0; k <= 4; k++) {
                    if (k == 2) {
                        g.setColor(0xFFFF00);
                        g.drawString(lst[codes[k] - 1], x, y + k * spacing, Graphics.TOP | Graphics.HCENTER);
                    } else {
                        g.setColor(0xFF9900);
                        g.drawString(lst[codes[k] - 1], x, y + k * spacing, Graphics.TOP | Graphics.HCENTER);
                    }
                }
            } else {
                // Each animated frame adds 3 before drawing. Starting from prc 0, frames draw at
                // offsets 3, 6, 9, 12 and 15, and the rotation below runs on the frame at 15. With
                // dir 1 the orange rows move up while a dark copy moves down; any other dir
                // reverses both.
                prc += 3;
                if (dir == 1) {
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    for (int k = 0; k <= 4; k++) {


                        g.setColor(0x1A204A);
                        g.drawString(lst[codes[k] - 1], x, y + k * spacing + prc, Graphics.TOP | Graphics.HCENTER);
                    }

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    for (int k = 0; k <= 4; k++) {


                        g.setColor(0xFF9900);
                        g.drawString(lst[codes[k] - 1], x, y + k * spacing - prc, Graphics.TOP | Graphics.HCENTER);
                    }
                } else {
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    for (int k = 0; k <= 4; k++) {


                        g.setColor(0x1A204A);
                        g.drawString(lst[codes[k] - 1], x, y + k * spacing - prc, Graphics.TOP | Graphics.HCENTER);
                    }

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    for (int k = 0; k <= 4; k++) {


                        g.setColor(0xFF9900);
                        g.drawString(lst[codes[k] - 1], x, y + k * spacing + prc, Graphics.TOP | Graphics.HCENTER);
                    }


                }


                // Once the step passes 12, dir 0 moves the last code to the front, so {1,2,3,4,5}
                // becomes {5,1,2,3,4}; dir 1 moves the first code to the back, giving {2,3,4,5,1}.
                // Other dir values animate but do not rotate. The next call finds prc above 12 and
                // draws the rotated list at rest.
                if (prc > 12) {
                    int tempN = 0;
                    if (dir == 0) {
                        tempN = codes[codes.length - 1];
                        for (int g1 = codes.length - 1; g1 >= 1; g1--) {
                            codes[g1] = codes[g1 - 1];

                        }
                        codes[0] = tempN;
                    } else if (dir == 1) {
                        tempN = codes[0];
                        for (int g1 = 1; g1 < codes.length; g1++) {
                            codes[g1 - 1] = codes[g1];

                        }
                        codes[codes.length - 1] = tempN;
                    }
                }
            }
        } catch (Exception e) {
            // An out-of-range code, or a codes array shorter than five, throws inside the loops;
            // the rest of the frame is skipped and only point is printed.
            System.out.println(point);
        }
    }

    public static void inittext() {

        chrno = 0;
        lnno = 0;
        txend = 0;
        tstart = 0;
        mv = true;


    }

    /**
     * Draws the lines of text from textStart on; line holds the end index of each line.
     *
     * @param x unused
     * @param y unused
     * @param m unused
     * @param n unused
     * @param spacing line height
     * @param x1 left edge of the text
     * @param y1 top of the text
     * @param textStart first line to draw
     * @param textHeight number of lines to draw
     *
     * @return 1 if all lines fit, 8 at the end of the text, 2 at the start, 0 otherwise
     */

    public static byte drawtext(Graphics g, Vector line, String text, int x, int y, int m, int n, byte spacing, int x1, int y1, int textStart, int textHeight) {
        byte status = 0;
        DirectUtils.getDirectGraphics(g);
        int end = textStart + textHeight;
        int first = textStart;

        if (line.size() <= textHeight) {
            status = 1;
            first = 0;
            end = line.size();
        } else if (end >= line.size()) {
            status = 8;
            end = line.size();

        } else if (first <= 0) {
            status = 2;
            first = 0;
            textStart = 0;
            end = textStart + textHeight;
        }

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));


        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // Line h spans text from line[h-1], or 0 for the first line, up to line[h], so the offsets
        // must ascend and stay within text.length(). Rows are placed relative to textStart, not
        // first.
        for (int h = first; h < end; h++) {

            if (h == 0) {
                g.drawString(text.substring(0, ((Integer) line.elementAt(h))), x1, y1 + (h - textStart) * spacing, Graphics.LEFT | Graphics.TOP);
            } else {

                g.drawString(text.substring(((Integer) line.elementAt(h - 1)), ((Integer) line.elementAt(h))), x1, y1 + (h - textStart) * spacing, Graphics.LEFT | Graphics.TOP);

            }
        }
        return status;
    }

    /**
     * Draws the text like drawtext, revealing it one character per call.
     *
     * @param x unused
     * @param y unused
     * @param m unused
     * @param n unused
     * @param spacing line height
     * @param x1 left edge of the text
     * @param y1 top of the text
     * @param textStart first line to draw
     * @param textHeight number of lines to draw
     *
     * @return 1 while text is still being revealed or all lines fit, 8 at the end of the text, 2 at the start, 0 otherwise
     */
    public static byte drawchrtext(Graphics g, Vector line, String text, int x, int y, int m, int n, byte spacing, int x1, int y1, int textStart, int textHeight) {
        // The status is chosen as in drawtext, but it tests txend, the count of revealed lines,
        // instead of textStart+textHeight, so 8 means every line has been revealed.
        Menu.tstart = textStart;
        if (line.size() <= textHeight) {
            nkpr = 1;
            Menu.tstart = 0;
        } else if (txend >= line.size()) {
            txend = line.size();
            nkpr = 8;
        } else if (Menu.tstart <= 0) {
            nkpr = 2;
            Menu.tstart = 0;
        } else {
            nkpr = 0;
        }


        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // While the reveal runs, the status is forced to 1. Each call either adds one character to
        // line lnno and draws that partial line, or, when chrno has reached the line's end offset,
        // marks the line complete so the loop below draws it whole in this same call.
        if (mv) {
            if (lnno < line.size()) {
                nkpr = 1;
                if (chrno < ((Integer) line.elementAt(lnno)).intValue()) {
                    chrno++;
                    if (lnno == 0) {
                        g.drawString(text.substring(0, chrno), x1, y1 + (lnno - textStart) * spacing, Graphics.TOP | Graphics.LEFT);

                    } else {
                        g.drawString(text.substring(((Integer) line.elementAt(lnno - 1)), chrno),
                                x1, y1 + (lnno - textStart) * spacing, Graphics.TOP | Graphics.LEFT);
                    }
                } else {
                    lnno++;
                    txend++;
                    // The end offset of the finished line is where the next line begins, so the
                    // next partial draw starts at its first character.
                    chrno = ((Integer) line.elementAt(lnno - 1)).intValue();

                    if (txend >= line.size()) {
                        txend = line.size();
                    }

                    // The reveal stops after the window's last line or the text's last line, and
                    // no more characters are added until inittext.
                    if (lnno >= textStart + textHeight || lnno >= line.size()) {

                        mv = false;
                    }
                }
            }
        }

        // Redraws each revealed line from tstart, using the same offset rule as drawtext.
        for (int h = Menu.tstart; h < txend; h++) {

            if (h == 0) {

                g.drawString(text.substring(0, ((Integer) line.elementAt(h))), x1, y1 + (h - textStart) * spacing, Graphics.LEFT | Graphics.TOP);
            } else {

                g.drawString(text.substring(((Integer) line.elementAt(h - 1)), ((Integer) line.elementAt(h))), x1, y1 + (h - textStart) * spacing, Graphics.LEFT | Graphics.TOP);

            }
        }


        return nkpr;
    }

    /**
     * Returns true when a corner or the center of the box at x,y with width and height lies
     * strictly inside the rectangle rx,ry,rwidth,rheight; the arguments interleave the two shapes,
     * and g is not used. Points on an edge do not count. A box that encloses the rectangle with
     * none of those five points inside returns false: for rect (0,0,10,10), box (-5,-5,30,30) has
     * its center at (10,10), which is not below 10.
     */
    public static boolean chkrect(Graphics g, int rx, int ry, int x, int y, int rwidth, int rheight, int width, int height) {
        boolean block = false;

        if (x > rx && x < rx + rwidth && y > ry && y < ry + rheight) {
            block = true;
        } else if (x + width > rx && x + width < rx + rwidth && y > ry && y < ry + rheight) {
            block = true;
        } else if (x + width > rx && x + width < rx + rwidth && y + height > ry && y + height < ry + rheight) {

            block = true;
        } else if (x > rx && x < rx + rwidth && y + height > ry && y + height < ry + rheight) {
            block = true;
        } else if (x + width / 2 > rx && x + width / 2 < rx + rwidth && y + height / 2 > ry && y + height / 2 < ry + rheight) {
            block = true;
        }

        return block;
    }

    /**
     * Same test as chkrect without the Graphics argument. For rect (0,0,10,10), box (5,5,20,20)
     * gives true because its top-left corner (5,5) is inside.
     */
    public static boolean chkRect(int rx, int ry, int x, int y, int rwidth, int rheight, int width, int height) {
        boolean block = false;

        if (x > rx && x < rx + rwidth && y > ry && y < ry + rheight) {
            block = true;
        } else if (x + width > rx && x + width < rx + rwidth && y > ry && y < ry + rheight) {
            block = true;
        } else if (x + width > rx && x + width < rx + rwidth && y + height > ry && y + height < ry + rheight) {

            block = true;
        } else if (x > rx && x < rx + rwidth && y + height > ry && y + height < ry + rheight) {
            block = true;
        } else if (x + width / 2 > rx && x + width / 2 < rx + rwidth && y + height / 2 > ry && y + height / 2 < ry + rheight) {
            block = true;
        }

        return block;
    }
}
