/*
 * Loads the five connectors once for the class and adds a log4j appender that writes Log's logger
 * into a StringWriter that both tests read. The first test inserts, moves, scales and deletes
 * through Controller, checking pixels on a screen image, console texts, profiler timings and the
 * log lines in order. The second runs principal with the exit answer and checks the opening and
 * closing messages of the log and the profiler.
 */
package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.StringWriter;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.BeforeClass;
import org.junit.Test;

import Principal.principal;
import controller.Controller;
import NorsaRix.Log;
import ralvaNia.Shape;

/** The editor with the five connectors that the README starts it with. */
public class JAsCoEditorTest {

    /**
     * Static and never cleared, so it gathers the lines of both tests; the asserts use contains
     * for that reason.
     */
    private static StringWriter log = new StringWriter();

    @BeforeClass
    public static void loadConnectors() {
        Connector.ConnectorDrawCanvas.load("");
        Connector.ConnectorRepaint.load("");
        Connector.ConnectorDrawConsole.load("");
        Connector.ConnectorAspectLogger.load("");
        Connector.ConnectorAspectProfiler.load("");
        // SimpleLayout writes the level, " - " and the message on each line, the form matched
        // below.
        Logger.getLogger(Log.class).addAppender(new WriterAppender(new SimpleLayout(), log));
    }

    @Test
    public void operationsReachCanvasConsoleLogAndProfiler() throws Exception {
        final Controller controller = new Controller();
        final BufferedImage screen = TestSupport.screen();
        String out = TestSupport.printed(() -> {
            Controller.createShape(TestSupport.shape(0, 50, 60, "width", 200, "height", 100, Color.red));
            Controller.createShape(TestSupport.shape(1, 400, 200, "radius", 80, null, 0, Color.blue));
            Controller.createShape(TestSupport.shape(2, 600, 400, "side", 150, null, 0, Color.green));
        });
        TestSupport.paint(screen);
        // (100,100) lies inside the rectangle at (50,60) sized 200 by 100; (400,200) is the
        // circle's centre.
        assertEquals(0xff0000, TestSupport.rgb(screen, 100, 100));
        assertEquals(0x0000ff, TestSupport.rgb(screen, 400, 200));
        // (675,380) is 75 right of the triangle's lower-left corner (600,400), at mid base, and 20
        // above it.
        assertEquals(0x00ff00, TestSupport.rgb(screen, 675, 380));

        List shapes = controller.getListShapes();
        final Shape rec = (Shape) shapes.get(0);
        final Shape cir = (Shape) shapes.get(1);
        final Shape tri = (Shape) shapes.get(2);
        out += TestSupport.moveAndScale(controller, rec, cir, screen);

        out += TestSupport.printed(() -> controller.delete(tri));
        TestSupport.paint(screen);
        // The triangle's area is white once cleared, while (150,450) stays red because it lies in
        // the rectangle's new place at (100,400), 200 by 100.
        assertEquals(0xffffff, TestSupport.rgb(screen, 675, 380));
        assertEquals(0xff0000, TestSupport.rgb(screen, 150, 450));

        assertTrue(out.contains("INSERT RECTANGLE with datas x: 50, y: 60, width: 200, height: 100"));
        assertTrue(out.contains("INSERT TRIANGLE with datas x: 600, y: 400, side: 150"));
        // The rectangle got id 1 and the circle id 2, in insert order.
        assertTrue(out.matches("(?s).*MOVING shape : ralvaNia.RectangleA con id 1\n.*x: 100, y: 400.*"));
        assertTrue(out.matches("(?s).*SCALING shape : ralvaNia.CircleA con id 2\n.*x: 400, y: 200, radius: 30.*"));
        assertTrue(out.contains("DELETING shape : ralvaNia.TriangleA con id 3"));
        assertTrue(out.matches("(?s).*Inserting a circle, Time necesary: \\d+ms.*Moving a rectangle, Time necesary: \\d+ms"
                + ".*Scaling a circle, Time necesary: \\d+ms.*Deleting a triangle, Time necesary: \\d+ms.*"));
        // One joined string, so the six log lines must follow each other with nothing between
        // them.
        assertTrue(log.toString().contains("INFO - Inserting a rectangle\nINFO - Inserting a circle\n"
                + "INFO - Inserting a triangle\nINFO - Moving a rectangle\nINFO - Scaling a circle\nINFO - Deleting a triangle\n"));
    }

    /** Opening and closing: the log and the profiler around principal's run. */
    @Test
    public void runIsLoggedAndTimed() throws Exception {
        TestSupport.type("5");
        String out = TestSupport.printed(() -> principal.main(new String[0]));
        // The profiler must be turned off, on and off again around the run, with at most one line
        // allowed by (.*\n)? before it comes on, and the total demo time printed after finishing.
        assertTrue(out.matches("(?s)stating demo....\n.*DISACTIVATING PROFILER....\n(.*\n)?ACTIVATING PROFILER....\n.*"
                + "DISACTIVATING PROFILER....\n.*Application is finishing....\n.*Time necesary to execute demo: \\d+ms\n.*"));
        assertTrue(log.toString().contains("INFO - DISACTIVATING LOG....\nINFO - Starting the application....\n"
                + "INFO - ACTIVATING LOG....\nINFO - DISACTIVATING LOG....\nINFO - Application is finishing....\n"));
    }
}
