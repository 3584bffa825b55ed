/*
 * Helpers that the UI tests share: type puts whole lines on standard input, printed captures
 * standard output while an action runs, and paint draws the singleton PanelPrincipal's canvas into
 * an 800 by 600 image that rgb then reads pixel by pixel. moveAndScale joins them: it calls
 * Controller.move and Controller.scale, repaints after each, and checks known pixels.
 */
package tests;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import controller.Controller;
import paintCanvas.PanelPrincipal;
import ralvaNia.PointA;
import ralvaNia.Shape;

/** What the tests share: typed input, printed output and the window's drawing. */
public class TestSupport {

    /** Standard input that holds all the lines at once, as a pipe or a redirected file does. */
    public static void type(String... lines) {
        // The trailing newline ends the last line too, so a reader that reads line by line also
        // gets the last line.
        System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes()));
    }

    public interface Action {
        void run() throws Exception;
    }

    /** Runs the action and returns what it printed on standard output. */
    public static String printed(Action action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            // Restored in finally, so a failing action does not leave later tests printing into
            // this buffer.
            System.setOut(out);
        }
        // The captured text is echoed to the real output so it still shows in the test log; if the
        // action throws, the echo and the return are skipped.
        out.print(bytes);
        return bytes.toString();
    }

    /** Paints the canvas, as the window's repaint does, onto the image (the screen the test keeps). */
    public static void paint(final BufferedImage screen) throws Exception {
        // invokeAndWait runs the paint on the event dispatch thread and blocks until it ends, so
        // the image is complete when this returns.
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                Graphics2D g = screen.createGraphics();
                // setBackground only sets the colour that clearRect uses; it does not clear the
                // image, so pixels the canvas leaves alone keep their earlier colour.
                g.setBackground(Color.white);
                PanelPrincipal.getInstance().getPaintCanvas().paint(g);
                g.dispose();
            }
        });
    }

    /** A white screen of the window's size. */
    public static BufferedImage screen() {
        BufferedImage screen = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Graphics g = screen.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 800, 600);
        return screen;
    }

    public static int rgb(BufferedImage screen, int x, int y) {
        // getRGB puts alpha in the top byte (0xff for this opaque image); the mask keeps the 24
        // colour bits, so white 0xffffffff becomes 0xffffff, which matches the literals the tests
        // compare with.
        return screen.getRGB(x, y) & 0xffffff;
    }

    /** principal's map for Controller.createShape (or scale), with one or two sizes. */
    public static Map shape(int type, int x, int y, String size, int value, String size2, int value2, Color color) {
        Map map = new HashMap();
        map.put("shape", Integer.valueOf(type));
        map.put("x", Integer.valueOf(x));
        map.put("y", Integer.valueOf(y));
        map.put(size, Integer.valueOf(value));
        // A null size2 leaves the second size key out, and value2 is then ignored.
        if (size2 != null) {
            map.put(size2, Integer.valueOf(value2));
        }
        map.put("color", color);
        return map;
    }

    public static PointA point(int x, int y) {
        PointA p = new PointA();
        p.setX(x);
        p.setY(y);
        return p;
    }

    /**
     * Moves the red rectangle at (50, 60) to (100, 400) and scales the blue circle at (400, 200)
     * to radius 30, checking the painted screen after each; returns what the two printed.
     */
    public static String moveAndScale(final Controller controller, final Shape rec, final Shape cir,
            BufferedImage screen) throws Exception {
        String out = printed(() -> controller.move(rec, point(100, 400)));
        paint(screen);
        // (100, 100), which the rectangle covered at (50, 60), must be white now, and (150, 450),
        // inside it at (100, 400), must be red.
        assertEquals(0xffffff, rgb(screen, 100, 100));
        assertEquals(0xff0000, rgb(screen, 150, 450));

        out += printed(() -> controller.scale(cir, shape(1, 0, 0, "radius", 30, null, 0, null)));
        paint(screen);
        // (400, 270) lies 70 below the centre, beyond the new radius of 30, so it must be white;
        // the centre stays blue.
        assertEquals(0xffffff, rgb(screen, 400, 270));
        assertEquals(0x0000ff, rgb(screen, 400, 200));
        return out;
    }
}
