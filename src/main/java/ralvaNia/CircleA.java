/*
 * Holds a circle's radius plus accessors for the point, colour and id fields it inherits from
 * Shape; calculateRect clears a square of side 2 * radius + 3 around the point.
 */
package ralvaNia;

import java.awt.Color;

/**
 * 
 * Clase que representa un circulo; su punto es el centro
 *
 */
public class CircleA extends Shape {
	
	private int radius;
	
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
	
	public int getRadius() {
		return radius;
	}
	
	public void setRadius(int radius) {
		this.radius = radius;
	}

}
