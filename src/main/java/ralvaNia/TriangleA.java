/*
 * Holds a triangle's side plus accessors for the point, colour and id fields it inherits from
 * Shape; calculateRect starts its box side pixels above the point.
 */
package ralvaNia;

import java.awt.Color;

/**
 * 
 * Clase que representa un triangulo; su punto es la esquina inferior izquierda
 *
 */
public class TriangleA extends Shape {
	
	private int side;
	
	public PointA getPoint() {
		return p;
	}
	
	public void setPoint(PointA p) {
		this.p = p;
	}
	
	public Color getColor() {
		return color;
	}
	
	public void setColor(Color c) {
		this.color = c;
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public int getSide() {
		return side;
	}
	
	public void setSide(int side) {
		this.side = side;
	}

}
