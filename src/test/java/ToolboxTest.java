/*
 * Drives the main window through its boxes and buttons, and compares the shown results with
 * normal-shock and flow-regime figures worked from the default upstream state. Gui.answering
 * collects every dialog a press opens, so an empty list proves that no error or warning appeared.
 * Each test opens a fresh window and all windows are disposed afterwards. Some tests also check
 * that values entered on one tab show on the other, and that a refused mixture leaves the previous
 * gas in place.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The main window, driven through its boxes and buttons. Boxes are found by their place:
 * on the Normal Shock tab column 1 holds the upstream state (rows 3 to 8: T1, V1, M1, P1,
 * density, gamma), columns 3 and 5 the imperfect and perfect results; on the Flow Regime tab
 * column 1 holds length (row 1) and the upstream state (rows 4 to 9, Ndens last), column 3 the
 * regime figures (rows 4 to 8). The species count sits at (1,0), species rows at (0,4+i) and
 * their mole fractions at (2,4+i).
 */
class ToolboxTest
{
    /**
     * R_N2 is K over the nitrogen mass used here, about 296.97, and the expected values below are
     * built from it.
     */
    static final double K = 1.380622E-23, AMU = 1.660440E-27, M_N2 = 4.649E-26;
    static final double R_N2 = K / M_N2;
    DrawFrame frame;
    Container shock, regime;

    @BeforeEach void open() throws Exception
    {   frame = Gui.start();
        shock = Gui.tab(frame, 0);
        regime = Gui.tab(frame, 1);
    }

    @AfterEach void close() throws Exception { Gui.closeAll(); }

    JTextField box(Container tab, int x, int y) { return Gui.at(tab, JTextField.class, x, y); }

    double value(Container tab, int x, int y) { return Gui.value(box(tab, x, y)); }

    List<String> press(Container tab, String button) throws Exception
    {   return Gui.answering(() -> Gui.button(tab, button).doClick());
    }

    /** Two species rows: N2 at 0.79 and O2 at the given fraction. */
    void enterNitrogenAndOxygen(String oxygen) throws Exception
    {   Gui.type(box(shock, 1, 0), "2");
        Gui.run(() -> Gui.at(shock, GasChoiceBox.class, 0, 5).setSelectedItem("O2"));
        Gui.run(() -> { box(shock, 2, 4).setText("0.79"); box(shock, 2, 5).setText(oxygen); });
    }

    @Test void startOpensTheToolboxWithItsTwoTabs()
    {   assertTrue(frame.isShowing());
        assertEquals("Gas Dynamics Toolbox", frame.getTitle());
        JTabbedPane pane = Gui.first(frame, JTabbedPane.class);
        assertEquals("Normal Shock", pane.getTitleAt(0));
        assertEquals("Flow Regime", pane.getTitleAt(1));
    }

    @Test void calculateFillsThePerfectAndImperfectColumns() throws Exception
    {   assertEquals(List.of(), press(shock, "Calculate"));
        // The defaults are T1 300, V1 1000, P1 1e5 and gamma 1.4. m is M1 squared, and √m ≈ 2.832
        // pins the default Mach number.
        double g = 1.4, rho1 = 1e5 / (R_N2 * 300), m = 1e6 / (g * R_N2 * 300);
        assertEquals(2.832, Math.sqrt(m), 1e-3);
        // These are the perfect-gas normal-shock jumps for pressure and density.
        double P2 = 1e5 * (2 * g * m - (g - 1)) / (g + 1), rho2 = rho1 * (g + 1) * m / (2 + (g - 1) * m);
        double T2 = 300 * P2 / 1e5 * rho1 / rho2;
        assertEquals(T2, value(shock, 5, 3), T2 * 1e-4);
        // By continuity, V2 = V1 rho1 / rho2.
        assertEquals(1000 * rho1 / rho2, value(shock, 5, 4), 0.05);
        assertEquals(Math.sqrt((m + 2 / (g - 1)) / (2 * g / (g - 1) * m - 1)), value(shock, 5, 5), 3e-3);
        assertEquals(P2, value(shock, 5, 6), P2 * 1e-4);
        assertEquals(rho2, value(shock, 5, 7), 1e-3);
        double P2i = value(shock, 3, 6), rho2i = value(shock, 3, 7), V2i = value(shock, 3, 4);
        // The imperfect column is checked by conservation of mass and momentum across the shock,
        // not by fixed values.
        assertEquals(rho1 * 1000, rho2i * V2i, rho1 * 1000 * 1e-3);
        assertEquals(1e5 + rho1 * 1e6, P2i + rho2i * V2i * V2i, (1e5 + rho1 * 1e6) * 1e-3);
        assertTrue(value(shock, 3, 3) < value(shock, 5, 3));
    }

    @Test void enterDerivesThePartnerValueAndBothTabsShowIt() throws Exception
    {   press(shock, "M1:");
        Gui.type(box(shock, 1, 5), "3");
        // M1 = 3 at 300 gives V1 = 3 · sqrt(1.4 · 296.97 · 300), about 1059.5.
        double V1 = 3 * Math.sqrt(1.4 * R_N2 * 300);
        assertEquals(V1, value(shock, 1, 4), 0.1);
        assertEquals(V1, value(regime, 1, 5), 0.1);
        press(shock, "dens, kg/m^3:");
        Gui.type(box(shock, 1, 7), "2");
        // Density 2 at 300 gives P1 = 2 R T, about 178,182.
        assertEquals(2 * R_N2 * 300, value(shock, 1, 6), 0.1);
        assertEquals(2 * R_N2 * 300, value(regime, 1, 7), 0.1);
    }

    @Test void setMixtureMakesTheResultsFollowTheMixture() throws Exception
    {   enterNitrogenAndOxygen("0.21");
        GasChoiceBox second = Gui.at(shock, GasChoiceBox.class, 0, 5);
        assertTrue(second.isVisible());
        assertEquals(List.of(), press(shock, "Set Mixture"));
        Gui.type(box(shock, 1, 6), "100000");
        // The mixture R uses the mass weighted by mole fraction: 0.79 nitrogen plus 0.21 of 31.99
        // AMU oxygen.
        double R = K / (0.79 * M_N2 + 0.21 * 31.99 * AMU);
        assertEquals(1e5 / (R * 300), value(shock, 1, 7), 1e-4);
        assertTrue(second.getToolTipText().startsWith("O2,"));
        Gui.run(() -> box(shock, 2, 5).setText("0.5"));
        // A sum of 0.79 + 0.5 = 1.29 is refused.
        assertTrue(press(shock, "Set Mixture").get(0).startsWith("Sum of mole fractions"));
        Gui.type(box(shock, 1, 6), "100000");
        // The density still follows the earlier N2/O2 mixture, so the refused fractions changed
        // nothing.
        assertEquals(1e5 / (R * 300), value(shock, 1, 7), 1e-4);
    }

    @Test void flowRegimeCalculateFillsTheFiguresAndMirrorsUpstream() throws Exception
    {   Gui.type(box(regime, 1, 1), "0.01");
        Gui.type(box(regime, 1, 4), "350");
        assertEquals(List.of(), press(regime, "Calculate"));
        double T = 350, n = 1e5 / (K * T), d = 4.17E-10, w = .74, Tref = 273;
        // Path and viscosity are worked with n = P/(K T) and the size and exponent that the test
        // expects for nitrogen, taken relative to a reference of 273.
        double lambda = 1 / (Math.sqrt(2) * Math.PI * d * d * n * Math.pow(Tref / T, w - .5));
        double mu = 1.875 * Math.sqrt(K * M_N2 * Tref / Math.PI) * Math.pow(T / Tref, w) / (3.5 - w) / (2.5 - w) / d / d;
        assertEquals(1.4, value(regime, 3, 4), 1e-3);
        assertEquals(lambda, value(regime, 3, 5), lambda * 1e-4);
        assertEquals(lambda / 0.01, value(regime, 3, 6), lambda / 0.01 * 1e-4);
        assertEquals(mu, value(regime, 3, 7), mu * 1e-4);
        // Re = rho V L / mu, with the default V1 of 1000 and L = 0.01.
        double Re = 1e5 / (R_N2 * T) * 1000 * 0.01 / mu;
        assertEquals(Re, value(regime, 3, 8), Re * 1e-4);
        // The 350 entered on the regime tab must appear as T1 on the shock tab.
        assertEquals(350, value(shock, 1, 3));
    }

    @Test void ndensBoxOpensWithItsValueAndGivesPressureAndDensity() throws Exception
    {   assertEquals("2.41000E25", box(regime, 1, 9).getText());
        press(regime, "Ndens, mol/m^3");
        assertEquals(List.of(), press(regime, "Calculate"));
        // Number density gives P1 = n K T and density P1 / (R T).
        double P1 = 2.41e25 * K * 300;
        assertEquals(P1, value(regime, 1, 7), 1e-3);
        assertEquals(P1 / (R_N2 * 300), value(regime, 1, 8), 1e-4);
    }

    @Test void speciesRowsOpenOnTheNitrogenInUse() throws Exception
    {   assertEquals("N2", Gui.at(shock, GasChoiceBox.class, 0, 4).getSelectedItem());
        assertEquals("N2", Gui.at(regime, GasChoiceBox.class, 0, 4).getSelectedItem());
        assertEquals(List.of(), press(shock, "Set Mixture"));
        press(shock, "Calculate");
        // A pure N2 mixture keeps gamma at 1.4.
        assertEquals(1.4, value(shock, 1, 8), 1e-3);
    }

    /** The boxes are edited without Enter: Calculate reads the selected one of each pair. */
    @Test void machBelowOneIsRefusedAndBelowOnePointTwoOnlyWarned() throws Exception
    {   Gui.run(() -> box(shock, 1, 4).setText("150"));
        // V1 = 150 is about Mach 0.42, so the calculation is refused and the results stay empty.
        assertTrue(press(shock, "Calculate").get(0).startsWith("Mach number is less than 1"));
        assertEquals("", box(shock, 3, 3).getText());
        press(shock, "M1:");
        Gui.run(() -> box(shock, 1, 5).setText("1.1"));
        // M1 = 1.1 only warns: V1 is derived and the results are filled.
        assertTrue(press(shock, "Calculate").get(0).startsWith("Caution"));
        assertEquals(1.1 * Math.sqrt(1.4 * R_N2 * 300), value(shock, 1, 4), 0.1);
        assertFalse(box(shock, 3, 3).getText().isEmpty());
    }

    @Test void aBadSpeciesCountOrFractionSumLeavesTheMixture() throws Exception
    {   List<String> said = Gui.answering(() -> Gui.type(box(shock, 1, 0), "11"));
        // Eleven species are refused, and the second species row stays hidden.
        assertEquals(List.of("wrong number of species"), said);
        assertFalse(Gui.at(shock, GasChoiceBox.class, 0, 5).isVisible());
        Gui.run(() -> box(shock, 1, 0).setText("0"));
        assertEquals(List.of("wrong number of species"), press(shock, "Set Mixture"));
        enterNitrogenAndOxygen("0.2098");
        // 0.79 + 0.2098 = 0.9998 is still refused, so the sum has to come closer to 1 than that.
        assertTrue(press(shock, "Set Mixture").get(0).startsWith("Sum of mole fractions"));
        Gui.type(box(shock, 1, 6), "100000");
        // The gas remains pure N2, as the density worked with R_N2 shows.
        assertEquals(1e5 / (R_N2 * 300), value(shock, 1, 7), 1e-4);
    }
}
