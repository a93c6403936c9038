/*
 * Checks both ways a match ends. Running out of film opens the shop for the next match. The clock
 * running out shows Time up and then the shop. Head home from the shop ends the game.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MatchEndTest {

    @Test
    public void outOfFilmOpensTheShopAndTimeUpEndsTheMatchThenHeadHomeEndsTheGame() {
        WTPaparazziEdition_N40 m = Emu.start("WTPaparazziEdition_N40");
        Emu.toMenu();
        Emu.newMatch();
        // One picture left, so the next FIRE uses up the film.
        m.pic = 1;
        Emu.act(Canvas.FIRE);
        Emu.waitFor("out of film", () -> m.pic == 0 && m.ov == 2);
        Emu.waitFor("the film shop", () -> m.sbmenu == 1);
        // The level has already moved to 2 when the shop opens after match 1.
        assertEquals(2, m.level);

        m.score = 60;
        Emu.act(Canvas.FIRE);
        Emu.waitFor("match 2", () -> m.sbmenu == 2);
        // The clock is set to its last tick so that it runs out at once.
        m.tim = 1;
        Emu.waitFor("time up", () -> m.sbmenu == 4);
        assertEquals("Match 2 over", 3, m.level);
        Emu.act(Canvas.FIRE);
        Emu.waitFor("the film shop", () -> m.sbmenu == 1);

        // UP from the first row goes straight to Head home, row 4.
        Emu.act(Canvas.UP);
        Emu.waitFor("Head home", () -> m.sbmc == 4);
        Emu.act(Canvas.FIRE);
        Emu.waitFor("game over", () -> m.stage == 11 && Emu.display().getCurrent() == m.intro);
    }
}
