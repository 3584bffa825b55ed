/*
 * Copies shapes and turns them into text, choosing the branch by testing the concrete class.
 */
package utilsClass;

import ralvaNia.CircleA;
import ralvaNia.PointA;
import ralvaNia.RectangleA;
import ralvaNia.Shape;
import ralvaNia.TriangleA;

/**
 * Utilidades sobre las figuras
 */
public class Utils {
    
    /**
     * Copia una figura tal como está, sin compartir su punto
     * @param s figura a copiar
     * @return una figura nueva con los mismos datos
     */
    public static Shape copyShape(Shape s){
        Shape copia;
        // Anything that is neither a rectangle nor a circle is taken as a triangle, so a shape of
        // any other class fails with ClassCastException at that cast.
        if( s instanceof RectangleA ){
            RectangleA rec = new RectangleA();
            rec.setWidth(((RectangleA) s).getWidth());
            rec.setHeight(((RectangleA) s).getHeight());
            copia = rec;
        }else if( s instanceof CircleA ){
            CircleA cir = new CircleA();
            cir.setRadius(((CircleA) s).getRadius());
            copia = cir;
        }else{
            TriangleA tri = new TriangleA();
            tri.setSide(((TriangleA) s).getSide());
            copia = tri;
        }
        // A fresh point keeps the copy at the old position after the original is moved, and that
        // old position is what the canvas clears.
        PointA p = new PointA();
        p.setX(s.getPoint().getX());
        p.setY(s.getPoint().getY());
        copia.setPoint(p);
        // The colour object is shared; an AWT Color cannot be changed after it is built.
        copia.setColor(s.getColor());
        copia.setId(s.getId());
        return copia;
    }
    
    /**
     * Datos de una figura en texto: posición, tamaño y color
     * @param s figura a mostrar
     * @return los datos de la figura
     */
    public static String datasShow(Shape s){
        // A rectangle at (1,2), 3 by 4, gives "x: 1, y: 2, width: 3, height: 4, color: " followed
        // by the colour's toString; a shape of another class shows only its point and colour.
        String datos = "x: " + s.getPoint().getX() + ", y: " + s.getPoint().getY();
        if( s instanceof RectangleA ){
            datos += ", width: " + ((RectangleA) s).getWidth() + ", height: " + ((RectangleA) s).getHeight();
        }else if( s instanceof CircleA ){
            datos += ", radius: " + ((CircleA) s).getRadius();
        }else if( s instanceof TriangleA ){
            datos += ", side: " + ((TriangleA) s).getSide();
        }
        return datos + ", color: " + s.getColor();
    }
    
}
