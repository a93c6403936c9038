/*
 * Checks the game-over screen. After earnings of 0, a key opens the submit prompt and the right
 * soft key (-7) goes back to the main menu. After earnings of 60, which beat the table's zero
 * scores, the same keys open name entry with yes still false.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class GameOverPromptTest {

    @Test
    public void anyKeyOpensThePromptAndNoOffersNameEntryOnlyForAScoreThatBeatsTheTable() {
        WTPaparazziEdition_N40 m = Emu.start("WTPaparazziEdition_N40");
        Emu.toMenu();
        Emu.gameOver(0);
        Emu.act(Canvas.FIRE);
        Emu.waitFor("the submit prompt", () -> m.stage == 14);
        Emu.key(-7);
        Emu.waitFor("the main menu", () -> m.stage == 2 && Emu.display().getCurrent() == m.intro);

        Emu.gameOver(60);
        Emu.key(-6);
        Emu.waitFor("the submit prompt", () -> m.stage == 14);
        Emu.key(-7);
        Emu.waitFor("name entry", () -> Emu.display().getCurrent() == m.nameForm);
        assertFalse(m.yes);
    }
}
