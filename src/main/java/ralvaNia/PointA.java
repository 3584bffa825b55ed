/*
 * Mutable position; shapes hold it by reference, so Utils.copyShape builds a new one for each
 * copy.
 */
package ralvaNia;

/**
 * 
 * Clase que representa un punto del canvas
 *
 */
public class PointA {
	
	//Coordenada x del punto
	private int x;
	//Coordenada y del punto
	private int y;
	
	public int getX() {
		return x;
	}
	
	public void setX(int x) {
		this.x = x;
	}
	
	public int getY() {
		return y;
	}
	
	public void setY(int y) {
		this.y = y;
	}

}
