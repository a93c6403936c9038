import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.MutableImage;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEMutableImage;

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

    /** From the splash to the main menu. */
    static void toMenu() {
        waitFor("the title", () -> midlet.stage == 1);
        act(Canvas.FIRE);
        waitFor("the main menu", () -> midlet.stage == 2);
    }

    /** Presses the key until the value reaches target, each press waited for. */
    static void moveTo(int gameAction, IntSupplier at, int target) {
        while (at.getAsInt() != target) {
            int before = at.getAsInt();
            act(gameAction);
            waitFor("a move towards " + target, () -> at.getAsInt() != before);
        }
    }

    /** Moves the main menu with RIGHT to the 1-based entry and chooses it with FIRE. */
    static void choose(int entry) {
        moveTo(Canvas.RIGHT, () -> midlet.menuIndex, entry);
        act(Canvas.FIRE);
    }

    /** From the main menu: a new match, the court painted. */
    static void newMatch() {
        choose(1);
        waitFor("the court", () -> display().getCurrent() == midlet.game && midlet.gamePaint > 0);
    }

    /** In a match: the clock runs out and FIRE on "Time up" opens the film shop. */
    static void toShop() {
        midlet.tim = 1;
        waitFor("time up", () -> midlet.sbmenu == 4);
        act(Canvas.FIRE);
        waitFor("the film shop", () -> midlet.sbmenu == 1);
    }

    /** From the main menu: a new match whose clock runs out with the given earnings, then Head home. */
    static void gameOver(int earnings) {
        newMatch();
        midlet.score = earnings;
        toShop();
        act(Canvas.UP);
        waitFor("Head home", () -> midlet.sbmc == 4);
        act(Canvas.FIRE);
        waitFor("game over", () -> midlet.stage == 11);
    }

    /** Pauses or resumes a match with the right soft key. */
    static void pauseKey() {
        boolean before = midlet.checkPause;
        key(-7);
        waitFor("pause to flip", () -> midlet.checkPause != before);
    }

    /** Gives the command with this label on the current screen, as the phone's soft key does. */
    static void command(String label) {
        Displayable d = display().getCurrent();
        try {
            Method commands = Displayable.class.getDeclaredMethod("getCommands");
            commands.setAccessible(true);
            for (Object c : (Vector<?>) commands.invoke(d)) {
                if (((Command) c).getLabel().equals(label)) {
                    display().commandAction((Command) c, d);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        throw new AssertionError("no command " + label + " on " + d);
    }

    /** The colour (0xRRGGBB) at x,y of what the phone last showed. */
    static int pixel(int x, int y) {
        MutableImage screen = ((J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay()).getDisplayImage();
        return ((BufferedImage) ((J2SEMutableImage) screen).getImage()).getRGB(x, y) & 0xFFFFFF;
    }

    /** The text of a form's items, one after another. */
    static String text(Form f) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < f.size(); i++) {
            b.append(((StringItem) f.get(i)).getText());
        }
        return b.toString();
    }

    static void waitFor(String what, BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 20000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what
                        + (midlet == null ? "" : " at stage " + midlet.stage + " on " + display().getCurrent()));
            }
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
