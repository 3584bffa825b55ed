/*
 * Runs insert, move, scale and delete through Controller under these agents, checking pixels and
 * the order of the profiler, console and canvas messages. The second test checks that calls made
 * outside principal.main print none of the advice messages, while main itself does.
 */
package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

import Principal.principal;
import controller.Controller;
import ralvaNia.Shape;
import ralvaNia.Shapes;

/**
 * The editor with the JBoss AOP agent and jboss-aop.xml, and the JAsCo agent with
 * ConnectorRepaint alone, as the README starts it (the surefire execution jboss-aop).
 */
public class JBossEditorTest {

    @Test
    public void operationsReachCanvasConsoleAndProfiler() throws Exception {
        final Controller controller = new Controller();
        final BufferedImage screen = TestSupport.screen();
        String out = TestSupport.printed(() -> {
            Controller.createShape(TestSupport.shape(0, 50, 60, "width", 200, "height", 100, Color.red));
            Controller.createShape(TestSupport.shape(1, 400, 200, "radius", 80, null, 0, Color.blue));
        });
        TestSupport.paint(screen);
        assertEquals(0xff0000, TestSupport.rgb(screen, 100, 100));
        assertEquals(0x0000ff, TestSupport.rgb(screen, 400, 200));

        java.util.List shapes = controller.getListShapes();
        // The two shapes just inserted are read from the end of the list, whatever the other test
        // left in the shared list.
        final Shape rec = (Shape) shapes.get(shapes.size() - 2);
        final Shape cir = (Shape) shapes.get(shapes.size() - 1);
        out += TestSupport.moveAndScale(controller, rec, cir, screen);

        out += TestSupport.printed(() -> controller.delete(cir));
        TestSupport.paint(screen);
        // The deleted circle's centre is white again.
        assertEquals(0xffffff, TestSupport.rgb(screen, 400, 200));

        assertTrue(out.matches("(?s).*Inserting a rectangle, Time necesary: \\d+ms.*"
                + "Moving a rectangle, Time necesary: \\d+ms\n.*MOVING shape : ralvaNia.RectangleA con id \\d\n.*x: 100, y: 400.*"
                + "Scaling a circle, Time necesary: \\d+ms\n.*SCALING shape : ralvaNia.CircleA con id \\d\n.*x: 400, y: 200, radius: 30.*"
                // bound order DrawCanvasDelete, DrawConsoleDelete, AspectProfilerOperation: each
                // acts after invokeNext, so the innermost prints first
                + "Deleting a circle, Time necesary: \\d+ms\n.*DELETING shape : ralvaNia.CircleA con id \\d\n.*"
                + "TOMASHAPE.....; Shape: ralvaNia.CircleA, operation: 2\n.*"));
    }

    @Test
    public void onlyCallsWithinTheBoundMethodAreIntercepted() throws Exception {
        // before principal is loaded: its reader takes the standard input of that time
        TestSupport.type("5");
        String outside = TestSupport.printed(() -> {
            principal.mainCanvas();
            // Inserted straight into Shapes, outside principal.main.
            Shapes.getInstance().insert(outsideRectangle(), "Inserting outside");
        });
        // None of the profiler, timing or canvas messages may appear for these calls.
        assertFalse(outside.contains("ACTIVATING PROFILER"));
        assertFalse(outside.contains("Time necesary"));
        assertFalse(outside.contains("TOMASHAPE"));

        // Reads the 5 queued above, which ends the run.
        String within = TestSupport.printed(() -> principal.main(new String[0]));
        assertTrue(within.contains("ACTIVATING PROFILER....\n"));
    }

    /**
     * Only the point is set; width and height stay 0, the int default.
     */
    private static Shape outsideRectangle() {
        ralvaNia.RectangleA rec = new ralvaNia.RectangleA();
        rec.setPoint(TestSupport.point(1, 1));
        return rec;
    }
}
