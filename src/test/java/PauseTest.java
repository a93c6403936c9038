/*
 * Checks three ways of pausing a match: the right soft key, the canvas being hidden by another
 * screen, and the phone's pauseApp then startApp. It samples frame count, positions and pixels
 * before and after each.
 */
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PauseTest {

    @Test
    public void rightSoftKeyPausesAndResumesAndAHiddenCanvasPausesItselfAndThePhonesResumeGoesOn() throws Exception {
        WTPaparazziEdition_N40 m = Emu.start("WTPaparazziEdition_N40");
        Emu.toMenu();
        Emu.newMatch();
        Emu.pauseKey();
        // While paused, the frame counter and the two positions must stay fixed over the sleep.
        int frames = m.timc, x = m.upx, y = m.yt;
        Thread.sleep(400);
        assertEquals(frames, m.timc);
        assertEquals(x, m.upx);
        assertEquals(y, m.yt);
        assertEquals("the PAUSED bar", 0xFFFFFF, Emu.pixel(2, 60));
        Emu.pauseKey();
        Emu.waitFor("the match to go on", () -> m.timc > frames);

        // Showing another screen hides the match; showing it again leaves it paused until the
        // right soft key resumes it.
        Emu.display().setCurrent(new Form("Incoming call"));
        Emu.waitFor("the hidden match to pause", () -> m.checkPause);
        Emu.display().setCurrent(m.game);
        int paused = m.timc;
        Thread.sleep(300);
        assertEquals(paused, m.timc);
        Emu.pauseKey();
        Emu.waitFor("the match to go on", () -> m.timc > paused);
        assertTrue(m.game.isShown());

        // The number of laid-out lines of a text, kept to show that resuming does not lay the text
        // out again.
        int lines = m.Game2play.size();
        MIDletAccess phone = MIDletBridge.getMIDletAccess(m);
        phone.pauseApp();
        phone.startApp();
        // Gives the phone's resume time to act before the stage is checked.
        Thread.sleep(2500);
        assertEquals("the match goes on", 10, m.stage);
        assertEquals("no text is laid out again", lines, m.Game2play.size());
    }
}
