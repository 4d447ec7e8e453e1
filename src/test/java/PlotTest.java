/*
 * Drives the graph window opened from the main window's Graph button, and draws plots onto images
 * to read back the strings they draw. It checks that new inputs or a new plot choice rebuild the
 * curves, and that the marker readout interpolates and extrapolates between samples. It also
 * checks that each plot is sent to the printer once and that the printed page matches the screen
 * drawing. A registered print lookup supplies no printer and counts the requests made for one.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The graph window: its recomputed curves, its marker and readout, and its printed page. */
class PlotTest
{
    /**
     * Disposing every window keeps a window from one test from being found by the next one's
     * search.
     */
    @AfterEach void close() throws Exception { Gui.closeAll(); }

    static PlotFrame openGraph() throws Exception
    {   DrawFrame main = Gui.start();
        Gui.run(() -> Gui.button(Gui.tab(main, 0), "Graph").doClick());
        for (Frame f : Frame.getFrames())
            if (f instanceof PlotFrame && f.isShowing()) return (PlotFrame) f;
        throw new AssertionError("no plot window");
    }

    @Test void graphRecomputesTheCurvesAndFollowsTheMarker() throws Exception
    {   PlotFrame graph = openGraph();
        assertEquals("Normal Shock - Plot", graph.getTitle());
        List<JTextField> boxes = Gui.all(graph.getContentPane()).stream()
            .filter(c -> c instanceof JTextField).map(c -> (JTextField) c).toList();
        // The first sample is expected near 500 × 1.6875, which is the gamma 1.4 temperature ratio
        // at M1 = 2: (11.2 - 0.4)(1.6 + 2) / (5.76 · 4).
        Gui.type(boxes.get(2), "500");
        assertEquals(500 * 1.6875, ((Plot) Gui.field(graph, "myPlot")).y1[0], 5);
        Gui.run(() -> Gui.first(graph, JComboBox.class).setSelectedItem("P2/P1 versus M1"));
        // At M1 = 2 the pressure ratio is (2·1.4·4 - 0.4) / 2.4 = 4.5.
        assertEquals(4.5, ((Plot) Gui.field(graph, "myPlot")).y1[0], 0.01);
        Gui.type(boxes.get(0), "3");
        Plot plot = (Plot) Gui.field(graph, "myPlot");
        assertEquals(3, plot.x[0]);
        // Moving the start to 3 gives (25.2 - 0.4) / 2.4 = 31/3 for the first sample.
        assertEquals(31 / 3., plot.y1[0], 0.02);
        Gui.run(() -> graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_CLICKED, 0, 0, 250, 200, 1, false)));
        assertEquals(250, plot.displayx);
        int w = graph.getWidth(), h = graph.getHeight();
        // The plot spans x from 65 to width - 65, and the range runs from 3 to 10, so pixel 250
        // maps linearly across those 7 units. The readout rounds x to three places.
        double x = 3 + 7. * (250 - 65) / (w - 130);
        List<String> drawn = Gui.strings(plot, w, h);
        assertTrue(drawn.get(drawn.size() - 1).startsWith("x=" + Math.round(x * 1000) / 1000. + ","));
    }

    @Test void readoutInterpolatesBetweenTheNeighbouringSamples()
    {   Plot plot = new Plot(4, new double[] {0, 1, 2, 3}, new double[] {0, 10, 20, 40}, new double[] {0, 1, 4, 9});
        // At width 490 the 360 plot pixels cover x from 0 to 3, 120 per unit, so 65 + 300 is x =
        // 2.5. This lies halfway between 20 and 40 (30) and between 4 and 9 (6.5).
        plot.displayx = 65 + 300;
        List<String> drawn = Gui.strings(plot, 490, 500);
        assertEquals("x=2.5,  y(Imperfect)= 30,  y(Perfect)= 6.5", drawn.get(drawn.size() - 1));
        plot.displayx = 65 + 420;
        drawn = Gui.strings(plot, 490, 500);
        // Beyond the last sample, x = 3.5 extends the last pair: 40 + 0.5·20 = 50 and 9 + 0.5·5 =
        // 11.5.
        assertEquals("x=3.5,  y(Imperfect)= 50,  y(Perfect)= 11.5", drawn.get(drawn.size() - 1));
        plot.displayx = 65 - 240;
        drawn = Gui.strings(plot, 490, 500);
        // Before the first sample, x = -2 extends the first pair: -2·10 = -20 and -2·1 = -2.
        assertEquals("x=-2,  y(Imperfect)= -20,  y(Perfect)= -2", drawn.get(drawn.size() - 1));
    }

    /** Counts the print jobs' requests for the default printer; there is none to give. */
    static int printerRequests;
    static {
        // The static block registers this provider when the class loads, before any test prints.
        // Every default-printer lookup then counts and gets no printer.
        PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
            public PrintService getDefaultPrintService() { printerRequests++; return null; }
            public PrintService[] getPrintServices(DocFlavor f, AttributeSet a) { return new PrintService[0]; }
            public PrintService[] getPrintServices() { return new PrintService[0]; }
            public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] f, AttributeSet a) { return new MultiDocPrintService[0]; }
        });
    }

    @Test void eachPlotIsSentToThePrinterOnceAndNotOnRepaint() throws Exception
    {   PlotFrame graph = openGraph();
        BufferedImage window = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
        Gui.run(() -> graph.paint(window.getGraphics()));
        int sent = printerRequests;
        assertTrue(sent > 0);
        // Repainting the same plot must not ask for a printer again.
        Gui.run(() -> { graph.paint(window.getGraphics()); graph.paint(window.getGraphics()); });
        assertEquals(sent, printerRequests);
        Gui.run(() -> Gui.first(graph, JComboBox.class).setSelectedItem("M2 versus M1"));
        Gui.run(() -> graph.paint(window.getGraphics()));
        // A new plot choice counts as a new plot, so the next paint prints once more.
        assertTrue(printerRequests > sent);
    }

    @Test void thePrintedPageShowsThePlotAtTheImageableOrigin() throws Exception
    {   Plot plot = (Plot) Gui.field(openGraph(), "myPlot");
        BufferedImage window = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
        BufferedImage page = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        plot.draw(window.getGraphics(), 500, 500);
        PageFormat pf = new PageFormat();
        BasicPrint printable = new BasicPrint(plot, 500, 500);
        assertEquals(Printable.PAGE_EXISTS, printable.print(page.getGraphics(), pf, 0));
        assertEquals(Printable.NO_SUCH_PAGE, printable.print(page.getGraphics(), pf, 1));
        int x0 = (int) pf.getImageableX(), y0 = (int) pf.getImageableY(), differ = 0;
        // Every pixel of the window drawing must match the page shifted by the imageable origin.
        for (int x = 0; x < 500; x++)
            for (int y = 0; y < 500; y++)
                if (window.getRGB(x, y) != page.getRGB(x + x0, y + y0)) differ++;
        assertEquals(0, differ);
        assertEquals(Color.white.getRGB(), page.getRGB(x0 + 430, y0 + 375));
    }
}
