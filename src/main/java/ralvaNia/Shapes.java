/*
 * Keeps the application's one list of shapes, built when the class loads and reached through
 * getInstance. getListShapes returns the live list, so PaintCanvas reorders the same objects that
 * insert and delete change.
 */
package ralvaNia;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Clase que guarda la lista de figuras de la aplicación; hay una sola instancia
 *
 */
public class Shapes {
	
	private static Shapes instance = new Shapes();
	
	//Lista de las figuras, en el orden en que se pintan
	private List listShapes = new ArrayList();
	
	//Las figuras se pintan en el canvas (true) o solo en consola (false)
	private boolean paintConsoleOrCanvas = true;
	
	/**
	 * Obtiene la única instancia de la clase
	 * @return la lista de figuras compartida
	 */
	public static Shapes getInstance(){
		return instance;
	}
	
	public List getListShapes(){
		return listShapes;
	}
	
	/**
	 * Inserta una figura en la lista
	 * @param s figura a insertar
	 * @param message mensaje que describe la operación
	 */
	public void insert(Shape s,String message){
		// Duplicates are kept; the same shape can be added twice.
		listShapes.add(s);
	}
	
	/**
	 * Borra una figura de la lista
	 * @param s figura a borrar
	 * @param message mensaje que describe la operación
	 */
	public void delete(Shape s,String message){
		// Removes only the first element equal to s, and does nothing when there is none.
		listShapes.remove(s);
	}
	
	public boolean getPaintConsoleOrCanvas(){
		return paintConsoleOrCanvas;
	}

}
