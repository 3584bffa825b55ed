/*
 * Tests the console editor as a whole and in parts: principal.main on scripted answers, principal
 * in its own JVM with input that ends early, calculateRect for each shape class, and
 * Utils.copyShape against a later move and scale.
 */
package tests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.util.List;

import org.junit.Test;

import Principal.principal;
import controller.Controller;
import paintCanvas.PaintCanvas;
import ralvaNia.CircleA;
import ralvaNia.RectangleA;
import ralvaNia.Shape;
import ralvaNia.Shapes;
import ralvaNia.TriangleA;
import utilsClass.Operation;
import utilsClass.Utils;

/** The plain editor: principal's menus through Controller to Shapes, and the rules under them. */
public class EditorTest {

    @Test
    public void menuInsertsMovesScalesAndDeletes() throws Exception {
        // Each row is one action at the main menu: three inserts, a move, a scale, option 7, a
        // delete, and option 5, which ends the run.
        TestSupport.type("abc", "1", "1", "50", "60", "200", "100", "10", "0",
                "1", "2", "400", "200", "80", "1",
                "1", "3", "600", "400", "150", "2",
                "3", "1", "100", "", "400",
                "4", "2", "30",
                "7",
                "2", "0", "3",
                "5");
        String out = TestSupport.printed(() -> principal.main(new String[0]));

        List shapes = Shapes.getInstance().getListShapes();
        // The triangle, inserted third, is the one deleted, leaving the rectangle and then the
        // circle.
        assertEquals(2, shapes.size());
        RectangleA rec = (RectangleA) shapes.get(0);
        assertEquals(100, rec.getPoint().getX());
        assertEquals(400, rec.getPoint().getY());
        // The rectangle's colour answers are 10, asked again, then 0, and red is expected; the
        // circle's answer 1 gives blue.
        assertEquals(Color.red, rec.getColor());
        CircleA cir = (CircleA) shapes.get(1);
        assertEquals(30, cir.getRadius());
        assertEquals(Color.blue, cir.getColor());
        // 10 at the colour menu, 7 at the main menu and 0 at the list are asked again, and so
        // are the answers that are no number
        assertEquals(2, count(out, "Introduce a number:"));
        // Three inserts plus the repeat after 10.
        assertEquals(4, count(out, "Introduce shape´s padding color:"));
        assertEquals(7, count(out, "Select an option [1-2-3-4-5]:"));
        assertEquals(2, count(out, "What shape do you wish delete?"));
        assertTrue(out.contains("3.class ralvaNia.TriangleA con id 3"));
        assertTrue(out.endsWith("Application is finishing....\n"));
    }

    /** At the end of the input the editor finishes as Salir does, and the program ends. */
    @Test
    public void endOfInputEndsTheProgram() throws Exception {
        // A child JVM lets the test close standard input and see whether the process ends.
        Process editor = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                "target/classes" + java.io.File.pathSeparator + "target/lib/*", "Principal.principal")
                .redirectErrorStream(true).start();
        // After these three answers the input ends while the editor asks for y, as the pattern
        // below expects.
        editor.getOutputStream().write("1\n1\n50\n".getBytes());
        editor.getOutputStream().close();
        // Waits at most 30 seconds, and destroys the process before failing so none is left
        // running.
        if (!editor.waitFor(30, java.util.concurrent.TimeUnit.SECONDS)) {
            editor.destroy();
            fail("the editor still runs after its input ended");
        }
        String out = new String(editor.getInputStream().readAllBytes());
        // Exit code 0 is required; the output serves as the failure message.
        assertEquals(out, 0, editor.exitValue());
        assertTrue(out, out.matches("(?s).*Introduce y:\n.*Application is finishing....\n.*"));
    }

    private static int count(String text, String part) {
        // The -1 limit keeps a trailing empty piece, so a part at the very end still counts:
        // count("a,b,", ",") splits into a, b and an empty string, giving 2. quote makes brackets
        // and question marks match as plain text.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** The canvas clears the old area from the shape's point: corner, centre or lower-left corner. */
    @Test
    public void canvasClearsTheAreaEachShapeCovered() {
        PaintCanvas canvas = new PaintCanvas();
        CircleA cir = new CircleA();
        cir.setPoint(TestSupport.point(50, 40));
        cir.setRadius(10);
        assertArrayEquals(new int[]{40, 30, 23, 23}, clearedArea(canvas, cir));
        TriangleA tri = new TriangleA();
        tri.setPoint(TestSupport.point(10, 100));
        tri.setSide(20);
        // Triangle: y is 100 - 20 = 80, and width and height are 20 + 3.
        assertArrayEquals(new int[]{10, 80, 23, 23}, clearedArea(canvas, tri));
        RectangleA rec = new RectangleA();
        rec.setPoint(TestSupport.point(5, 6));
        rec.setWidth(7);
        rec.setHeight(8);
        // Rectangle: the corner is unchanged, 7 + 3 wide and 8 + 3 high.
        assertArrayEquals(new int[]{5, 6, 10, 11}, clearedArea(canvas, rec));
    }

    /**
     * Sets the canvas through tomaShape with code 2 and s as the shape to clear, then reads the
     * box without painting.
     */
    private static int[] clearedArea(PaintCanvas canvas, Shape s) {
        Operation o = new Operation();
        o.addOperation(Integer.valueOf(2));
        o.addShapeDelete(s);
        canvas.tomaShape(s, o, null);
        return canvas.calculateRect();
    }

    /** The copy that the canvas clears after a move or scale keeps the shape as it was. */
    @Test
    public void copyKeepsTheShapeAsItWas() {
        RectangleA rec = new RectangleA();
        rec.setPoint(TestSupport.point(1, 2));
        rec.setWidth(3);
        rec.setHeight(4);
        rec.setColor(Color.pink);
        rec.setId(9);
        // Copied before rec changes, so the copy must keep the old values.
        RectangleA copy = (RectangleA) Utils.copyShape(rec);
        new Controller().move(rec, TestSupport.point(20, 30));
        java.util.Map size = new java.util.HashMap();
        size.put("width", Integer.valueOf(50));
        size.put("height", Integer.valueOf(60));
        new Controller().scale(rec, size);

        // Separate point objects, or the move would have shifted the copy too.
        assertNotSame(rec.getPoint(), copy.getPoint());
        assertEquals("x: 1, y: 2, width: 3, height: 4, color: " + Color.pink, Utils.datasShow(copy));
        assertEquals("x: 20, y: 30, width: 50, height: 60, color: " + Color.pink, Utils.datasShow(rec));
        assertEquals(9, copy.getId());
    }
}
