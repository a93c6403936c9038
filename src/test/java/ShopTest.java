/*
 * Checks the film shop's rows. Row 1 costs 60 for 12 pictures and 120 time, row 2 costs 100 for 24
 * and 240, and row 3 costs 140 for 36 and 360. With $80, DOWN passes the rows it can't pay, and
 * after match 10 the tournament ends with no match 11.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ShopTest {

    static WTPaparazziEdition_N40 m;

    /**
     * Moves down to the row and buys it. The earnings, film and time are checked while the next
     * match loads, before it starts.
     */
    private static void buy(int sbmc, int earnings, int pics, int time) {
        Emu.moveTo(Canvas.DOWN, () -> m.sbmc, sbmc);
        Emu.act(Canvas.FIRE);
        Emu.waitFor("the next match loading", () -> m.sbmenu == 3);
        assertEquals(earnings, m.score);
        assertEquals(pics, m.pic);
        assertEquals(time, m.tim);
        Emu.waitFor("the next match", () -> m.sbmenu == 2);
    }

    @Test
    public void rollsCostTheirPriceAndGiveFilmAndTimeUnaffordableRowsAreSkippedAndMatch11IsNotPlayed() {
        m = Emu.start("WTPaparazziEdition_N40");
        Emu.toMenu();
        Emu.newMatch();
        Emu.toShop();
        m.score = 500;
        // 500 - 60 = 440, then 440 - 100 = 340, then 340 - 140 = 200.
        buy(1, 440, 12, 120);
        Emu.toShop();
        buy(2, 340, 24, 240);
        Emu.toShop();
        buy(3, 200, 36, 360);

        Emu.toShop();
        m.score = 80;
        Emu.act(Canvas.DOWN);
        Emu.waitFor("Head home, past the rows $80 can't pay", () -> m.sbmc == 4);
        // The match bought now is match 10; when its clock runs out the game ends at level 11.
        m.level = 10;
        buy(1, 20, 12, 120);
        m.tim = 1;
        Emu.waitFor("the end of the tournament", () -> m.stage == 11);
        assertEquals(11, m.level);
    }
}
