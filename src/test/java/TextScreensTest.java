import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Checks five text screens, each opened from the main menu. It first checks the stored line
 * breaks: no '#' in the text, lines of at most 21 characters, and the last break at the text's
 * end. It then pages through 7 lines at a time, checking the top line and the arrow status nkpr.
 * Finally Menu.drawtext and drawchrtext are called directly on a short line vector.
 */
public class TextScreensTest {

    static WTPaparazziEdition_N40 m;

    /**
     * Presses a key once and waits for the given top line, tdif, and arrow status, nkpr.
     */
    private static void page(int gameAction, int tdif, int status) {
        Emu.act(gameAction);
        Emu.waitFor("line " + tdif + " on top, status " + status, () -> m.tdif == tdif && m.nkpr == status);
    }

    @Test
    public void textsWrapAt20CharactersAndScrollByPagesOf7Lines() {
        m = Emu.start("WTPaparazziEdition_N40");
        Emu.toMenu();
        // Taken by column: main-menu entry, the stage it opens, and the index of its text in
        // m.texts, matched to the line vectors below.
        int[] entries = {2, 3, 6, 7, 8}, stages = {3, 4, 6, 17, 7}, texts = {0, 1, 4, 2, 5};
        Vector<?>[] lines = {m.Game2play, m.How2play, m.HallOfFame, m.MoreGames, m.about};
        for (int k = 0; k < entries.length; k++) {
            String text = m.texts[texts[k]];
            assertFalse(text.contains("#"));
            int start = 0;
            // Each element is the end offset of a line, which is also where the next line starts.
            for (Object end : lines[k]) {
                assertTrue(text.substring(start, (Integer) end), (Integer) end - start <= 21);
                start = (Integer) end;
            }
            assertEquals(text.length(), start);

            int stage = stages[k], n = lines[k].size();
            Emu.choose(entries[k]);
            // A text of 7 lines or fewer fits one page and shows status 1.
            if (n <= 7) {
                Emu.waitFor("the whole text, no arrows", () -> m.stage == stage && m.nkpr == 1);
            } else {
                Emu.waitFor("the text at its start", () -> m.stage == stage && m.nkpr == 2);
                page(Canvas.UP, 0, 2);
                int top = 0;
                while (top + 7 < n) {
                    top += 7;
                    page(Canvas.DOWN, top, top + 7 >= n ? 8 : 0);
                }
                page(Canvas.DOWN, top, 8);
                page(Canvas.UP, top - 7, top - 7 == 0 ? 2 : 0);
            }
            Emu.act(Canvas.FIRE);
            Emu.waitFor("the main menu", () -> m.stage == 2);
        }
        // The second line of How2play ends at a '#' and is padded with spaces.
        assertEquals("a '#' breaks the line", "higher   ", m.texts[1].substring((Integer) m.How2play.get(1), (Integer) m.How2play.get(2)));

        // A line vector that was never trimmed: its capacity is 10, its size 3.
        Vector<Integer> three = new Vector<>();
        three.add(5); three.add(10); three.add(15);
        Graphics g = Image.createImage(128, 128).getGraphics();
        // The same 15 characters are drawn as three lines, and drawtext returns 1 for them.
        assertEquals("three lines fit a page", 1, Menu.drawtext(g, three, "abcdefghijklmno", 0, 0, 0, 0, (byte) 12, 0, 0, 0, 7));
        // Presumably resets the reveal before drawchrtext is called repeatedly; after 20 calls
        // txend must reach all 3 lines.
        Menu.inittext();
        for (int k = 0; k < 20; k++) {
            assertEquals(1, Menu.drawchrtext(g, three, "abcdefghijklmno", 0, 0, 0, 0, (byte) 12, 0, 0, 0, 7));
        }
        assertEquals("all three lines revealed", 3, Menu.txend);
    }
}
