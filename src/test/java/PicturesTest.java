/*
 * Checks that held arrows move the focal point and stop at the court's top-left corner, 0,45. It
 * then checks what pictures pay for scenes set while paused: 10 for the first, nothing once ups is
 * 0, 20 with the streaker placed in view.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PicturesTest {

    /** Takes a picture right after the game resumes with the scene the test has set. */
    private static void shoot(WTPaparazziEdition_N40 m, int pay) {
        // Earnings and film before the shot; the shot must use one picture and add exactly pay.
        int pics = m.pic, score = m.score;
        Emu.pauseKey();
        Emu.act(Canvas.FIRE);
        Emu.waitFor("the picture", () -> m.pic == pics - 1);
        assertEquals(score + pay, m.score);
    }

    @Test
    public void heldArrowsMoveTheFocalPointWithinTheCourtAndPicturesPayForSwingOrStreaker() {
        WTPaparazziEdition_N40 m = Emu.start("WTPaparazziEdition_N40");
        Emu.toMenu();
        Emu.newMatch();
        int left = m.intro.getKeyCode(Canvas.LEFT), up = m.intro.getKeyCode(Canvas.UP);
        // Both keys stay pressed until the corner is reached, so this relies on held keys
        // repeating the move.
        Emu.display().keyPressed(left);
        Emu.display().keyPressed(up);
        Emu.waitFor("the top-left corner of the court", () -> m.fpx == 0 && m.fpy == 45);
        Emu.display().keyReleased(left);
        Emu.display().keyReleased(up);

        Emu.pauseKey();
        // The first scene: serv1 2, no hit, no streaker, and ups 1 with the player at 60,80 near
        // the focal point 55,75.
        m.serv1 = 2; m.hit = 0; m.sc = 0; m.st = 0; m.stk = 0;
        m.fpx = 55; m.fpy = 75;
        m.ups = 1; m.ppx = 60; m.ppy = 80;
        shoot(m, 10);

        Emu.pauseKey();
        m.ups = 0; m.hit = 0;
        shoot(m, 0);

        Emu.pauseKey();
        // The streaker is placed 34 left of and 10 above the focal point.
        m.st = 201; m.stk = 1; m.stx = m.fpx - 34; m.sty = m.fpy - 10;
        shoot(m, 20);
    }
}
