/*
 * Checks the online Hall of Fame and score submission against a local HTTP server that each test
 * starts on port 18040 as needed. One MIDlet, started once with the properties of
 * score-server.jad, serves every test, and each test begins and ends on the main menu.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OnlineScoresTest {

    static WTPaparazziEdition_N40 m;
    ScoreServer server;

    @BeforeClass
    public static void start() {
        m = Emu.start("WTPaparazziEdition_N40", "--propertiesjad", "stubs/score-server.jad");
        Emu.toMenu();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Entry 6 opens the Hall of Fame screen, stage 6, and the left soft key then asks the server
     * for its scores.
     */
    private void openOnlineHallOfFame() {
        Emu.choose(6);
        Emu.waitFor("Hall of Fame", () -> m.stage == 6);
        Emu.key(-6);
    }

    @Test
    public void hallOfFameListsTheServersScoresInItsOrderAndBackReturnsToTheMenu() throws Exception {
        server = new ScoreServer(18040);
        // Added out of order: the expected text lists Bob's 300 before Ann's 120.
        server.entries.add(new ScoreServer.Entry("WTPaparazziEdition", "40", "Ann", 120));
        server.entries.add(new ScoreServer.Entry("WTPaparazziEdition", "40", "Bob", 300));
        openOnlineHallOfFame();
        Emu.waitFor("the scores", () -> m.stage == 16 && Emu.text(m.shwScr).startsWith("Top 10"));
        assertEquals("Top 10 scores\n1. Bob - 300\n2. Ann - 120\n", Emu.text(m.shwScr));
        Emu.command("Back");
        Emu.waitFor("the main menu", () -> m.stage == 2 && Emu.display().getCurrent() == m.intro);
    }

    @Test
    public void hallOfFameWithNoServerShowsConnectionErrorThenTheMenu() throws Exception {
        // No server is running here, so the request fails.
        openOnlineHallOfFame();
        Emu.waitFor("the alert", () -> Emu.display().getCurrent() instanceof Alert);
        assertEquals("Connection Error", ((Alert) Emu.display().getCurrent()).getTitle());
        Emu.waitFor("the intro canvas", () -> Emu.display().getCurrent() == m.intro);
        // Waits a moment so that any later screen change would show before the stage is checked.
        Thread.sleep(300);
        assertEquals("back on the main menu", 2, m.stage);
    }

    /**
     * Ends a game with these earnings and takes the left soft key at the submit prompt. It then
     * confirms the name form and the Submit Points form with OK, which sends the score.
     */
    private Form submitAs(String name, int earnings) {
        Emu.gameOver(earnings);
        Emu.act(javax.microedition.lcdui.Canvas.FIRE);
        Emu.waitFor("the submit prompt", () -> m.stage == 14);
        Emu.key(-6);
        Emu.waitFor("name entry", () -> Emu.display().getCurrent() == m.nameForm);
        m.name.setString(name);
        Emu.command("OK");
        Emu.waitFor("Submit Points", () -> Emu.display().getCurrent() == m.subPts);
        Emu.command("OK");
        return m.subPts;
    }

    @Test
    public void yesSubmitsTheNameAndScoreToTheServer() throws Exception {
        server = new ScoreServer(18040);
        submitAs("Cy", 130);
        Emu.waitFor("the main menu", () -> m.stage == 2 && Emu.display().getCurrent() == m.intro);
        assertEquals(1, server.entries.size());
        assertEquals("Cy", server.entries.get(0).name);
        assertEquals(130, server.entries.get(0).score);
    }

    @Test
    public void failedSubmissionOffersTryAgainWhichSubmits() throws Exception {
        // The server starts only after the failure shows, so the first try fails and Try Again
        // reaches it.
        Form f = submitAs("Di", 140);
        Emu.waitFor("the failure", () -> Emu.text(f).contains("Connection Failed"));
        server = new ScoreServer(18040);
        Emu.command("Try Again");
        Emu.waitFor("the main menu", () -> m.stage == 2 && Emu.display().getCurrent() == m.intro);
        assertEquals("Di", server.entries.get(0).name);
        assertEquals(140, server.entries.get(0).score);
    }
}
