/*
 * Holds a rectangle's width and height plus accessors for the point, colour and id fields it
 * inherits from Shape; calculateRect clears, from the point, a box 3 pixels wider and taller than
 * these.
 */
package ralvaNia;

import java.awt.Color;

/**
 * 
 * Clase que representa un rectangulo; su punto es la esquina superior izquierda
 *
 */
public class RectangleA extends Shape {
	
	private int width;
	private int height;
	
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
	
	public int getWidth() {
		return width;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}

}
