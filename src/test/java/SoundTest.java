/*
 * Checks that the intro tune plays on the title and that the Sound entry, entry 4, switches the
 * shutter sound off and on again. Play state is read from each Sound object.
 */
import javax.microedition.lcdui.Canvas;

import com.nokia.mid.sound.Sound;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class SoundTest {

    static WTPaparazziEdition_N40 m;

    /**
     * Chooses entry 4 and waits until its label, menu[3], reads as given.
     */
    private static void toggle(String label) {
        Emu.choose(4);
        Emu.waitFor(label, () -> label.equals(m.menu[3]));
    }

    private static void click() {
        int pics = m.pic;
        Emu.act(Canvas.FIRE);
        Emu.waitFor("the picture", () -> m.pic == pics - 1);
    }

    @Test
    public void theIntroTunePlaysAndSoundOffSilencesTheShutter() {
        m = Emu.start("WTPaparazziEdition_N40");
        Emu.waitFor("the title", () -> m.stage == 1);
        assertEquals("the intro tune", Sound.SOUND_PLAYING, m.snd[0].getState());
        Emu.toMenu();
        assertEquals("Sound (on)", m.menu[3]);
        toggle("Sound (off)");

        Emu.newMatch();
        click();
        // With sound off, the shutter sound snd[1] is not started by a picture.
        assertNotEquals(Sound.SOUND_PLAYING, m.snd[1].getState());

        Emu.key(-6);
        Emu.waitFor("the in-game menu", () -> m.stage == 9);
        // UP from the in-game menu's first entry wraps to Main Menu, entry 3.
        Emu.act(Canvas.UP);
        Emu.waitFor("Main Menu", () -> m.menuIndex == 3);
        Emu.act(Canvas.FIRE);
        Emu.waitFor("the main menu", () -> m.stage == 2);
        toggle("Sound (on)");
        Emu.newMatch();
        click();
        assertEquals(Sound.SOUND_PLAYING, m.snd[1].getState());
    }
}
