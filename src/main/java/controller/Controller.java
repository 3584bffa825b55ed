/*
 * Turns console requests into shape objects and forwards inserts, deletes, moves and scales,
 * passing each a message built from the shape's type. createShape reads the shape kind, size,
 * position and colour from a map, gives the new shape the next id from a static counter, and
 * inserts it into the Shapes singleton.
 */
package controller;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ralvaNia.CircleA;
import ralvaNia.PointA;
import ralvaNia.RectangleA;
import ralvaNia.Shape;
import ralvaNia.Shapes;
import ralvaNia.TriangleA;

/**
 * Clase que recibe las ordenes de la consola y las pasa a la lista de figuras
 */
public class Controller {
    
    //Identificador de la última figura creada
    private static int lastId = 0;
    
    public List getListShapes(){
        return Shapes.getInstance().getListShapes();
    }
    
    /**
     * Tipos de figura, en el orden de los casos 1, 2 y 3 de principal.createNewShape
     * @return lista con los nombres de los tipos
     */
    public List getShapeTypes(){
        // List positions match createShape's codes: index 0 Rectangle is code 0, 1 Circle is 1,
        // and 2 Triangle is 2.
        List types = new ArrayList();
        types.add("Rectangle");
        types.add("Circle");
        types.add("Triangle");
        return types;
    }
    
    /**
     * Crea una figura con los datos del mapa y la inserta en la lista
     * @param map datos de la figura; la clave shape dice el tipo: 0 rectangulo, 1 circulo, 2 triangulo
     */
    public static void createShape(Map map){
        Shape s;
        // Every value read from the map must be an Integer, or the cast fails; a missing key makes
        // intValue throw NullPointerException.
        switch( ((Integer) map.get("shape")).intValue() ) {
            case 0: {
                RectangleA rec = new RectangleA();
                rec.setWidth(((Integer) map.get("width")).intValue());
                rec.setHeight(((Integer) map.get("height")).intValue());
                s = rec;
                break;
            }
            case 1: {
                CircleA cir = new CircleA();
                cir.setRadius(((Integer) map.get("radius")).intValue());
                s = cir;
                break;
            }
            case 2: {
                TriangleA tri = new TriangleA();
                tri.setSide(((Integer) map.get("side")).intValue());
                s = tri;
                break;
            }
            default: {
                // Unknown codes insert nothing and leave lastId unchanged.
                return;
            }
        }
        PointA p = new PointA();
        p.setX(((Integer) map.get("x")).intValue());
        p.setY(((Integer) map.get("y")).intValue());
        s.setPoint(p);
        s.setColor((Color) map.get("color"));
        // Pre-increment makes the first id 1, then 2, 3 and so on across all calls.
        s.setId(++lastId);
        Shapes.getInstance().insert(s, "Inserting a " + name(s));
    }
    
    public void delete(Shape s){
        Shapes.getInstance().delete(s, "Deleting a " + name(s));
    }
    
    public void move(Shape s, PointA p){
        s.moveShape(s, "Moving a " + name(s), p);
    }
    
    public void scale(Shape s, Map map){
        s.scaleShape(s, "Scaling a " + name(s), map);
    }
    
    //Nombre del tipo de figura para los mensajes
    private static String name(Shape s){
        if( s instanceof RectangleA ){
            return "rectangle";
        }else if( s instanceof CircleA ){
            return "circle";
        }
        // Any shape that is neither a rectangle nor a circle is called a triangle.
        return "triangle";
    }
    
}
