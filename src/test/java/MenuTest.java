/*
 * Walks the main menu's nine entries with LEFT and RIGHT, wrapping at both ends. It also checks
 * the first entry's label: Start2play at first, Continue2play after leaving a match, Play again
 * after a game over.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MenuTest {

    static WTPaparazziEdition_N40 m;

    /**
     * Presses a key once and waits until the menu shows the expected 1-based entry.
     */
    private static void move(int gameAction, int expected) {
        Emu.act(gameAction);
        Emu.waitFor("entry " + expected, () -> m.menuIndex == expected);
    }

    @Test
    public void leftAndRightWrapOverNineEntriesAndTheFirstFollowsTheGame() {
        m = Emu.start("WTPaparazziEdition_N40");
        Emu.toMenu();
        assertEquals("Start2play", m.menu[0]);
        // LEFT from entry 1 wraps to entry 9, Exit.
        move(Canvas.LEFT, 9);
        assertEquals("Exit", m.menu[m.menuIndex - 1]);
        move(Canvas.RIGHT, 1);
        for (int i = 2; i <= 9; i++) {
            move(Canvas.RIGHT, i);
        }
        move(Canvas.RIGHT, 1);

        Emu.newMatch();
        Emu.key(-6);
        Emu.waitFor("the in-game menu", () -> m.stage == 9);
        // UP from the in-game menu's first entry wraps to its third, Main Menu.
        move(Canvas.UP, 3);
        Emu.act(Canvas.FIRE);
        Emu.waitFor("Continue2play", () -> m.stage == 2 && "Continue2play".equals(m.menu[0]));

        Emu.gameOver(0);
        Emu.act(Canvas.FIRE);
        Emu.waitFor("the submit prompt", () -> m.stage == 14);
        // Declining at the submit prompt after a game over returns to the main menu.
        Emu.key(-7);
        Emu.waitFor("Play again", () -> m.stage == 2 && "Play again".equals(m.menu[0]));
    }
}
