/*
 * Plays into match 2 and then opens the in-game menu with the left soft key to try each of its
 * first three entries. Continue resumes the same match, New Game restarts at match 1, and Main
 * Menu leaves with the first entry renamed.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class InGameMenuTest {

    static WTPaparazziEdition_N40 m;

    /**
     * Moves down the in-game menu to the 1-based entry and then chooses it with FIRE.
     */
    private static void openAndChoose(int entry) {
        Emu.key(-6);
        Emu.waitFor("the in-game menu", () -> m.stage == 9 && Emu.display().getCurrent() == m.intro);
        Emu.moveTo(Canvas.DOWN, () -> m.menuIndex, entry);
        Emu.act(Canvas.FIRE);
    }

    @Test
    public void continueReturnsToTheSameMatchNewGameStartsMatch1AndMainMenuOffersContinue() {
        m = Emu.start("WTPaparazziEdition_N40");
        Emu.toMenu();
        Emu.newMatch();
        Emu.toShop();
        // 100 minus the first roll's 60 leaves 40 and gives 12 pictures, as the asserts after
        // Continue show.
        m.score = 100;
        Emu.act(Canvas.FIRE);
        Emu.waitFor("match 2", () -> m.sbmenu == 2);

        openAndChoose(1);
        Emu.waitFor("the match again", () -> Emu.display().getCurrent() == m.game);
        assertEquals(2, m.level);
        assertEquals(40, m.score);
        assertEquals(12, m.pic);

        openAndChoose(2);
        Emu.waitFor("a fresh match", () -> Emu.display().getCurrent() == m.game && m.gamePaint > 0);
        assertEquals(1, m.level);
        assertEquals(0, m.score);
        // A new game starts over with no earnings and 24 pictures.
        assertEquals(24, m.pic);

        openAndChoose(3);
        Emu.waitFor("the main menu", () -> m.stage == 2 && "Continue2play".equals(m.menu[0]));
    }
}
