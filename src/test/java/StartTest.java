/*
 * Checks that the splash on the intro canvas leads to the title and that FIRE there opens the main
 * menu with Start2play selected.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest {

    @Test
    public void splashLeadsToTitleAndFireToTheMainMenu() {
        WTPaparazziEdition_N40 m = Emu.start("WTPaparazziEdition_N40");
        Emu.waitFor("the splash", () -> Emu.display().getCurrent() == m.intro);
        Emu.waitFor("the title", () -> m.stage == 1);
        Emu.act(Canvas.FIRE);
        Emu.waitFor("the main menu", () -> m.stage == 2);
        assertEquals("Start2play", m.menu[m.menuIndex - 1]);
    }
}
