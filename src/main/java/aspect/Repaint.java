/*
 * Redraws every shape held by the Shapes singleton, filling rectangles, circles and triangles in
 * each shape's colour; other shape types draw nothing.
 */
package aspect;

import java.awt.Graphics;
import java.util.List;

import ralvaNia.CircleA;
import ralvaNia.RectangleA;
import ralvaNia.Shape;
import ralvaNia.Shapes;
import ralvaNia.TriangleA;

/**
 * Aspetto che ridisegna le figure sul canvas dopo ogni operazione
 */
public class Repaint {
    
    /**
     * Ridisegna tutte le figure della lista, nell'ordine della lista
     */
    public void repaintShapes(Graphics g, Shape s){
        List lista = Shapes.getInstance().getListShapes();
        // Later shapes in the list are painted over earlier ones where they overlap.
        for( int i = 0; i < lista.size(); i++ ){
            paintShape(g, (Shape) lista.get(i));
        }
    }
    
    /**
     * Disegna la figura piena del suo colore
     */
    public void paintShape(Graphics g, Shape s){
        int x = s.getPoint().getX();
        int y = s.getPoint().getY();
        g.setColor(s.getColor());
        if( s instanceof RectangleA ){
            g.fillRect(x, y, ((RectangleA) s).getWidth(), ((RectangleA) s).getHeight());
        }else if( s instanceof CircleA ){
            int r = ((CircleA) s).getRadius();
            // The point is the centre: radius 10 at (50,50) fills the oval box starting at
            // (40,40), 20 wide and 20 high.
            g.fillOval(x - r, y - r, 2 * r, 2 * r);
        }else if( s instanceof TriangleA ){
            int side = ((TriangleA) s).getSide();
            // The base runs right from the point and the apex sits side pixels higher; side 7 at
            // (0,10) gives apex (3,3) after integer division.
            g.fillPolygon(new int[]{ x, x + side, x + side / 2 }, new int[]{ y, y, y - side }, 3);
        }
    }
    
}
