package ralvaNia;

import java.awt.Color;
import java.util.Map;

/**
 * 
 * Clase que representa una figura
 *
 */
public abstract class Shape {
	
	//Identificador de la figura
	public int id;
	//Color de la figura
	public Color color;
	//Punto en el que se encuentra la figura
	public PointA p;
	
	/**
	 * Obtiene la posición de la figura
	 * @return Punto con la posición de la figura
	 */
	public abstract PointA getPoint();
	
	/**
	 * Establece el punto que se le pase como parámetro como la posicion actual de la figura
	 * @param p punto a establecer como posición actual
	 */
	public abstract void setPoint(PointA p);
	
	/**
	 * Obtiene el color de la figura
	 * @return color actual de la figura
	 */
	public abstract Color getColor();
	
	/**
	 * Establece el color de la figura
	 * @param c color que se quiere establecer como actual
	 */
	public abstract void setColor(Color c);
	
	/**
	 * Obtiene el identificador de la figura
	 * @return identificador de la figura
	 */
	public abstract int getId();
	
	/**
	 * Establece el identificador de la figura como el valor pasado como parámetro
	 * @param id identificador a establecer
	 */
	public abstract void setId(int id);
	
	/**
	 * Mueve la figura a la posición descrita por el punto que se pasa como parámetro
	 * @param s forma a mover
	 * @param p punto a establecer como la posicion actual de la figura
	 */
	public void moveShape(Shape s,String message,PointA p){
		// Moves the shape passed in, not necessarily this one. The position changes only through
		// that shape's own setPoint, so the public field p is updated only if the subclass does
		// it.
		s.setPoint(p);
	}
	
	/**
	 * Escala la figura con los datos del mapa: width y height para un rectangulo, radius para un
	 * circulo, side para un triangulo
	 * @param s forma a escalar
	 * @param map nuevos datos de la figura
	 */
	public void scaleShape(Shape s,String message,Map map){
		if( s instanceof RectangleA ){
			((RectangleA) s).setWidth(((Integer) map.get("width")).intValue());
			((RectangleA) s).setHeight(((Integer) map.get("height")).intValue());
		}else if( s instanceof CircleA ){
			((CircleA) s).setRadius(((Integer) map.get("radius")).intValue());
		}else if( s instanceof TriangleA ){
			((TriangleA) s).setSide(((Integer) map.get("side")).intValue());
		}
	}
	
	
	

}
