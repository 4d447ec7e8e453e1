import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.DebugGraphics;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper that drives the program's windows as a person would: on the event thread, finding
 * components by text or by their place in a grid, answering and closing the dialogs.
 */
class Gui
{
    interface Step { void run() throws Exception; }

    /** Starts the applet as its host does and returns the window that start() opened. */
    static DrawFrame start() throws Exception
    {   run(() -> { swave1 applet = new swave1(); applet.init(); applet.start(); });
        for (Frame f : Frame.getFrames())
            if (f instanceof DrawFrame && f.isShowing()) return (DrawFrame) f;
        throw new AssertionError("no Gas Dynamics Toolbox window");
    }

    static void run(Step step) throws Exception
    {   if (SwingUtilities.isEventDispatchThread()) { step.run(); return; }
        Exception[] failed = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try { step.run(); } catch (Exception e) { failed[0] = e; }
        });
        if (failed[0] != null) throw failed[0];
    }

    /**
     * Runs the step; each dialog that it opens gets the next answer typed into its box, if it has
     * one, and is closed with OK. Returns the dialogs' messages.
     */
    static List<String> answering(Step step, String... answers) throws Exception
    {   List<String> messages = Collections.synchronizedList(new ArrayList<>());
        Thread closer = new Thread(() -> {
            Set<Window> seen = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
            int next = 0;
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (!(w instanceof JDialog) || !w.isShowing() || !seen.add(w)) continue;
                    messages.add(String.valueOf(first((JDialog) w, JOptionPane.class).getMessage()));
                    String answer = next < answers.length ? answers[next++] : null;
                    SwingUtilities.invokeLater(() -> {
                        for (Component c : all((JDialog) w))
                            if (c instanceof JTextField && answer != null) ((JTextField) c).setText(answer);
                        button((JDialog) w, "OK").doClick();
                    });
                }
                try { Thread.sleep(20); } catch (InterruptedException e) { return; }
            }
        });
        closer.start();
        try { run(step); }
        finally { closer.interrupt(); closer.join(); }
        return messages;
    }

    /** Disposes every window; none gets windowClosing, which would end the JVM. */
    static void closeAll() throws Exception
    {   run(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    static List<Component> all(Container root)
    {   List<Component> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            found.add(c);
            if (c instanceof Container) found.addAll(all((Container) c));
        }
        return found;
    }

    static <T> T first(Container root, Class<T> type)
    {   for (Component c : all(root)) if (type.isInstance(c)) return type.cast(c);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static AbstractButton button(Container root, String text)
    {   for (Component c : all(root))
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
                return (AbstractButton) c;
        throw new AssertionError("no button " + text);
    }

    /** The component of the given type at column x and row y of its grid. */
    static <T> T at(Container root, Class<T> type, int x, int y)
    {   for (Component c : all(root)) {
            if (!type.isInstance(c) || !(c.getParent().getLayout() instanceof GridBagLayout)) continue;
            GridBagConstraints g = ((GridBagLayout) c.getParent().getLayout()).getConstraints(c);
            if (g.gridx == x && g.gridy == y) return type.cast(c);
        }
        throw new AssertionError("nothing at " + x + "," + y);
    }

    static Container tab(DrawFrame frame, int index)
    {   return (Container) first(frame, JTabbedPane.class).getComponentAt(index);
    }

    /** Types the text into the box and presses Enter. */
    static void type(JTextField box, String text) throws Exception
    {   run(() -> { box.setText(text); box.postActionEvent(); });
    }

    static double value(JTextField box)
    {   return Double.parseDouble(box.getText().replace(",", ""));
    }

    static Object field(Object owner, String name) throws Exception
    {   Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The strings that the plot draws at the given size; the last is the marker's readout. */
    static List<String> strings(Plot plot, int width, int height)
    {   List<String> drawn = new ArrayList<>();
        plot.draw(new DebugGraphics(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).getGraphics()) {
            public void drawString(String s, int x, int y) { drawn.add(s); super.drawString(s, x, y); }
        }, width, height);
        return drawn;
    }
}
