/*
 * Starts a game, plays through to match 2 and checks the light at pixel 62,3. It should be green
 * early in the cop's period and red late in it. A picture taken with the cop set in view should
 * then end the game.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CopTest {

    private static final int GREEN = 0x00FF00, RED = 0xFF0000;

    @Test
    public void fromMatch2TheLightWarnsLateInThePeriodAndAPictureWithTheCopInViewEndsTheGame() {
        WTPaparazziEdition_N40 m = Emu.start("WTPaparazziEdition_N40");
        Emu.toMenu();
        Emu.newMatch();
        Emu.toShop();
        // Earnings of 60 pay for the first roll, so FIRE starts match 2.
        m.score = 60;
        Emu.act(Canvas.FIRE);
        Emu.waitFor("match 2", () -> m.sbmenu == 2 && m.ct > 0);

        Emu.waitFor("early in the cop's period", () -> m.ct > 10 && m.ct < 40);
        assertEquals(GREEN, Emu.pixel(62, 3));
        Emu.waitFor("late in the cop's period", () -> m.ct > 60 && m.ct < 90);
        assertEquals(RED, Emu.pixel(62, 3));

        Emu.pauseKey();
        // The cop's fields are set while the match is paused, so no frame runs between setting
        // them and the picture that FIRE takes after resuming.
        m.cd = 3;
        m.cpx = 20;
        Emu.pauseKey();
        Emu.act(Canvas.FIRE);
        Emu.waitFor("caught by the cop", () -> m.ov == 3);
        Emu.waitFor("game over", () -> m.stage == 11);
    }
}
