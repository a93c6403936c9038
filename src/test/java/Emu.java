import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/** Runs the MIDlet as the emulator runs it, without a window; one emulator a JVM. */
class Emu {

    static WTPaparazziEdition_N40 midlet;

    static WTPaparazziEdition_N40 start(String... extra) {
        System.setProperty("java.awt.headless", "true");
        String[] args = new String[4 + extra.length];
        args[0] = "--rms"; args[1] = "memory"; args[2] = "--appclassloader"; args[3] = "system";
        System.arraycopy(extra, 0, args, 4, extra.length);
        Headless.main(args);
        waitFor("the MIDlet", () -> MIDletBridge.getCurrentMIDlet() instanceof WTPaparazziEdition_N40);
        midlet = (WTPaparazziEdition_N40) MIDletBridge.getCurrentMIDlet();
        return midlet;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses and releases a key on whatever the phone shows. */
    static void key(int code) {
        display().keyPressed(code);
        display().keyReleased(code);
    }

    /** Presses and releases the key that carries a game action, such as Canvas.FIRE. */
    static void act(int gameAction) {
        key(midlet.intro.getKeyCode(gameAction));
    }

    static void waitFor(String what, BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 20000;
        while (!ok.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
