/*
 * Checks the local score table: the default names, name entry that sorts a new score in, and
 * Cancel. Exit and a second start on the same emulator then show that the table was saved and read
 * back.
 */
import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Top Score, name entry and exit, in this order on one emulator, whose record store outlives the MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HighScoresTest {

    /**
     * Shared by the three tests, which run in name order and carry the game on from one test to
     * the next.
     */
    static WTPaparazziEdition_N40 m;

    /**
     * Ends a game with these earnings, then goes from game over through the submit prompt to the
     * name form, using the right soft key.
     */
    private static void enterName(int earnings) {
        Emu.gameOver(earnings);
        Emu.act(Canvas.FIRE);
        Emu.waitFor("the submit prompt", () -> m.stage == 14);
        Emu.key(-7);
        Emu.waitFor("name entry", () -> Emu.display().getCurrent() == m.nameForm);
    }

    @Test
    public void test1_topScoreShowsTheDefaultTableAtFirst() {
        m = Emu.start("WTPaparazziEdition_N40");
        Emu.toMenu();
        Emu.choose(5);
        Emu.waitFor("Top Score", () -> m.stage == 5);
        assertArrayEquals(new String[] {"Allen", "Weaver", "Sachs", "Rickman ", "Enrico", "Fern"}, m.names);
        Emu.act(Canvas.FIRE);
        Emu.waitFor("the main menu", () -> m.stage == 2);
    }

    @Test
    public void test2_nameEntryNeedsANameSortsItInAndCancelLeaves() throws Exception {
        // Earnings of 90 beat every default score of 0, so the name form opens.
        enterName(90);
        Emu.command("OK");
        // Nothing changes when an empty name is refused, so the test can only wait a fixed time
        // and then check that the form is still shown.
        Thread.sleep(300);
        assertEquals("an empty name keeps the form", m.nameForm, Emu.display().getCurrent());
        m.name.setString("Zoe");
        Emu.command("OK");
        Emu.waitFor("the main menu", () -> m.stage == 2 && Emu.display().getCurrent() == m.intro);
        assertEquals("Zoe", m.names[0]);
        assertEquals(90, m.scores[0]);

        // Max with 40 would rank second if saved; test3 expects Max absent from the table, so
        // Cancel must leave it as it was.
        enterName(40);
        m.name.setString("Max");
        Emu.command("Cancel");
        Emu.waitFor("the main menu", () -> m.stage == 2 && Emu.display().getCurrent() == m.intro);
    }

    @Test
    public void test3_exitDestroysTheMIDletAndTheSavedTableReadsBackAtTheNextStart() throws Exception {
        // Entry 9 is Exit.
        Emu.choose(9);
        Emu.waitFor("the MIDlet to go", () -> MIDletBridge.getCurrentMIDlet() != m);

        // Common.startMidlet is called by reflection to relaunch the MIDlet on the same emulator,
        // so the in-memory record store from Emu.start keeps the saved table.
        Method start = Common.class.getDeclaredMethod("startMidlet", Class.class, MIDletAccess.class);
        start.setAccessible(true);
        start.invoke(MIDletBridge.getMicroEmulator(), WTPaparazziEdition_N40.class, MIDletBridge.getMIDletAccess());
        Emu.waitFor("the MIDlet again", () -> MIDletBridge.getCurrentMIDlet() instanceof WTPaparazziEdition_N40);
        // Emu's helpers read Emu.midlet, so it must point at the new instance too.
        m = Emu.midlet = (WTPaparazziEdition_N40) MIDletBridge.getCurrentMIDlet();
        Emu.toMenu();
        Emu.choose(5);
        Emu.waitFor("Top Score", () -> m.stage == 5);
        // Zoe with 90 goes on top and the six-entry table drops its last default name, Fern.
        assertArrayEquals(new String[] {"Zoe", "Allen", "Weaver", "Sachs", "Rickman ", "Enrico"}, m.names);
        assertArrayEquals(new int[] {90, 0, 0, 0, 0, 0}, m.scores);
    }
}
