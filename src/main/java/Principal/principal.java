package Principal;

import NorsaRix.Log;

import paintCanvas.PanelPrincipal;

import ralvaNia.CircleA;
import ralvaNia.PointA;
import ralvaNia.RectangleA;
import ralvaNia.Shape;
import ralvaNia.TriangleA;

import controller.Controller;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Console front end that reads menu choices from standard input and passes them to Controller,
 * while PanelPrincipal shows the shapes.
 */
public class principal {
    private static Log log = Log.getInstance();
    // Un solo lector para toda la ejecución: uno nuevo en cada lectura perdería las líneas que el
    // anterior ya tenía en su buffer (entrada desde una tubería o un fichero)
    private static BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
    /**
     * Constructor de la clase
     */
    public principal() {
        
    }
    
    /**
     * Metodo que lee lo que se ingresó por consola
     * @return devuelve lo leído en un string
     */
    public static String read(){
        // Returns null when input ends or reading fails; readInt handles both.
        try {
            return reader.readLine();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }
    
    /**
     * Metodo que lee un entero por consola: si lo leído no es un número lo pide otra vez,
     * y si la entrada se acabó termina la aplicación como la opción Salir
     * @return el entero leído
     */
    public static int readInt(){
        String line;
        while( (line = read()) != null ){
            try {
                return Integer.parseInt(line);
            } catch (NumberFormatException ex) {
                System.out.println( "Introduce a number:" );
            }
        }
        log.setMessage( "Application is finishing....");
        System.out.println( "Application is finishing....");
        System.exit( 0 );
        return 0;
    }
    
    /**
     * Metodo que imprime el menu de la aplicación
     * @return devuelve un entero con la opcion seleccionada por el usuario
     */
    public static int principalMenu(){
        System.out.println( "Actions...");
        System.out.println( "\t " + 1 + "." + "Insert");
        System.out.println( "\t " + 2 + "." + "Delete");
        System.out.println( "\t " + 3 + "." + "Move");
        System.out.println( "\t " + 4 + "." + "Scale");
        System.out.println( "\t " + 5 + "." + "Salir");
        System.out.println( "Select an option [" + 1 + "-" + 2 + "-" + 3 + "-" + 4 + "-" + 5 + "]:" );
        // No range check is done here; main calls this again until the choice is between 1 and 5.
        return readInt();
    }
    
    
    /**
     * Metodo que devuelve la figura que el usuario desa eliminar, mover o escalar
     * permite tambien que el usuario se arrepienta de la eleccion.
     * @param mensaje en una string un mensaje para el usuario especifico para cada operación
     * @return una Shape si el usuario selecciona una o null si el usuario se arrepiente
     */
    public static Shape menu(String mensaje){
        Controller controlar = new Controller();
        // The list is fetched once, before the loop, so the numbering shown stays the same across
        // retries.
        List shapes = controlar.getListShapes();
        int m = 0;
        do{
            System.out.println(mensaje);
            for( int i = 0; i < shapes.size(); i++ ){
                System.out.println( "\t " + (i+1) + "." + shapes.get(i).getClass() + " con id " + ((Shape)shapes.get(i)).getId() );
            }
            System.out.println( "\t " + (shapes.size()+1) + "." + "salir" );
            System.out.println( "Select an option [" + 1 + "-" + (shapes.size()+1) + "]:" );
            m = readInt();
        }while( m <= 0 || m > shapes.size()+1 );
        // Options are numbered from 1, so choice m maps to index m-1 and size+1 means cancel. With
        // 3 shapes, 4 returns null and 2 returns the second shape.
        if ( m == shapes.size()+1){
            return null;
        }
        return (Shape) shapes.get(m-1);
    }
    
    /**
     * Metodo menú que permite seleccionar el color que el usuario desee al crear una figura
     * @return un Color
     */
    public static Color menuColor(){
        int m;
        Color padding = Color.white;
        do{
            System.out.println( "Introduce shape´s padding color:" );
            System.out.println( "\t 0: red" );
            System.out.println( "\t 1: blue" );
            System.out.println( "\t 2: green" );
            System.out.println( "\t 3: yellow" );
            System.out.println( "\t 4: pink" );
            System.out.println( "\t 5: white" );
            System.out.println( "\t 6: black" );
            System.out.println( "\t 7: orange" );
            System.out.println( "\t 8: magenta" );
            System.out.println( "\t 9: cyan" );
            System.out.println( "Select an option [" + 0 + "-" + 9 + "]:" );
            m = readInt();
        }while( m < 0 || m > 9 );
        // The loop above guarantees m is 0..9, so one of these cases always replaces the initial
        // white.
        switch( m ) {
    		case 0: {
                    padding = Color.red ;
                    break ;
                }
                case 1: {
                    padding = Color.blue ;
                    break ;
                }
                case 2: {
                    padding = Color.green ;
                    break ;
                }
                case 3: {
                    padding = Color.yellow ;
                    break ;
                }
                case 4: {
                    padding = Color.pink ;
                    break ;
                }
                case 5: {
                    padding = Color.white ;
                    break ;
                }
                case 6: {
                    padding = Color.black ;
                    break ;
                }
                case 7: {
                    padding = Color.orange ;
                    break ;
                }
                case 8: {
                    padding = Color.magenta ;
                    break ;
                }
                case 9: {
                    padding = Color.cyan ;
                }
                default : {
                   
                }
                
	}
        return padding;
    }
    /**
     * Metodo que pide los datos de un rectangulo
     * @param x valor que trae del menú de insertar, en éste caso es el valor asociado al rectangulo
     * @return un mapa con los datos para crear un rectangulo
     */
    public static Map introducDatasRec( int x){
        System.out.println("Introduce x:");
        int px = readInt();
        System.out.println("Introduce y:");
        int py = readInt();
        System.out.println("Introduce width:");
        int width = readInt();
        System.out.println("Introduce height:");
        int height = readInt();
        Color padding = menuColor();
        Map map = new HashMap();
        // The "shape" key carries the 0-based type code chosen in createNewShape: 0 rectangle, 1
        // circle, 2 triangle.
        map.put("shape", new Integer(x));
        map.put("x", new Integer(px));
        map.put("y", new Integer(py));
        map.put("width", new Integer(width));
        map.put("height", new Integer(height));
        map.put("color", padding);
        return map;
    }
    
    /**
     * Metodo que pide los datos de un circulo
     * @param x valor que trae del menú de insertar, en este caso es el valor asociado al circulo
     * @return un mapa con los datos para crear un circulo
     */
    public static Map introducDatasCir( int x){
        System.out.println("Introduce x:");
        int px = readInt();
        System.out.println("Introduce y:");
        int py = readInt();
        System.out.println("Introduce radius:");
        int radius = readInt();
        Color padding = menuColor();
        Map map = new HashMap();
        map.put("shape", new Integer(x));
        map.put("x", new Integer(px));
        map.put("y", new Integer(py));
        map.put("radius", new Integer(radius));
        map.put("color", padding);
        return map;
    }
    
    /**
     * Metodo que pide los datos de un triangulo
     * @param x valor que trae del menú de insertar, en este caso es el valor asociado al Triangulo
     * @return un mapa con los datos para crear un Tiangulo
     */
    public static Map introducDatasTri( int x){
        System.out.println("Introduce x:");
        int px = readInt();
        System.out.println("Introduce y:");
        int py = readInt();
        System.out.println("Introduce Triangle`s side:");
        int side = readInt();
        Color padding = menuColor();
        Map map = new HashMap();
        map.put("shape", new Integer(x));
        map.put("x", new Integer(px));
        map.put("y", new Integer(py));
        map.put("side", new Integer(side));
        map.put("color", padding);
        return map;
    }
    /**
     * Metodo que permite separar por tipo de figura a crear y no escribir tanto
     * @param m un entero con el tipo de figura elegido en el menu insertar
     */
    public static void createNewShape( int m ){
        // Menu choice m is 1-based while the stored type code is 0-based: 1 becomes 0 (rectangle),
        // 2 becomes 1 (circle), 3 becomes 2 (triangle). Any other value creates nothing.
        switch (m) {
    		
    		case 1: {
                        System.out.println("Making rectangle...");
                        Map map = introducDatasRec(0);
                        Controller.createShape(map);
                        break ;
                    }
    		
                    case 2: {
                        System.out.println("Making circle...");
                        Map map = introducDatasCir(1);
                        Controller.createShape(map);
                        break ;
                    }
                    
                    case 3: {
    			System.out.println("Making triangle...");
                        Map map = introducDatasTri(2);
                        Controller.createShape(map);
                        break ;
                    }
    		
                    default : {
                        
                    }
		
            }
    }
   
    
    /**
     * Metodo que imprime el menu de insertar
     * @return devuelve un entero con la opcion seleccionada por el usuario
     */
    public static int menuInsert(){
        // Returns a value in 1..size+1, where the last value means cancel. The order of
        // getShapeTypes must match the 1..3 cases in createNewShape.
        int m;
        Controller controlin = new Controller();
        List shapesTypes = controlin.getShapeTypes();
        do{
            System.out.println( "What shape do you wish insert?");
            for( int i = 0; i < shapesTypes.size(); i++ ){
                System.out.println( "\t " + (i+1) + "." + shapesTypes.get(i) );
            }
            System.out.println( "\t " + (shapesTypes.size()+1) + "." + "salir" );
            System.out.println( "Select an option [" + 1 + "-" + (shapesTypes.size()+1) + "]:" );
            m = readInt();
            
		
      }while(m <= 0 || m > shapesTypes.size()+1);
      System.out.println( "saliendo de menuInsertar con op: " + m );
      return m;
    }
    
    /**
     * Metodo para ingresar el nuevo punto en la figura a mover
     * @return el nuevo punto
     */
    public static PointA newPoint(String nombre){
        System.out.println( "Introduce x´s value for " + nombre + "´s new point?" );
        int x = readInt();
        System.out.println( "Introduce y´s value for " + nombre + "´s new point?" );
        int y = readInt();
        PointA p = new PointA();
        p.setX(x);
        p.setY(y);
        return p;
    }
    
    /**
     * me muestra la ventana en donde se pintan las figuras
     */
    public static void mainCanvas(){
        // The call is made for its effect of showing the window; the returned panel is not used
        // here.
        PanelPrincipal.getInstance();
    }
    
    /**
     * metodo que retorna el mapa con los datos a escalar;
     * éste mapa depende de la figura a escalar
     * @param m int que indica que tipo de figura se va a escalar
     * @return el mapa con los nuevos datos para configurar la figura
     */
    public static Map newScaleData( int m ){
        // Uses the same 0..2 type codes as createNewShape. Any other m returns an empty map.
        Map map = new HashMap();
        switch( m ) {
    			
                case 0: {
                    System.out.println( "Introduce a new width" );
                    int width = readInt();
                    System.out.println( "Introduce a new height" );
                    int height = readInt();
                    map.put("width", new Integer(width));
                    map.put("height", new Integer(height));
                    break ;
                }
    		
                case 1: {
                    System.out.println( "Introduce a new radius" );
                    int radius = readInt();
                    map.put("radius", new Integer(radius));
                    break ;
                }
                case 2: {
                    System.out.println( "Introduce a new side" );
                    int side = readInt();
                    map.put("side", new Integer(side));
                    break ;
                }
                default : {
                    
                }
		
            }
        
        return map;
    }
    
    /**
     * Metodo inicial
     * @param args 
     */
    public static void main(String[] args) {
        // The window is opened before the first menu so shapes show up as soon as they are
        // created.
        log.setMessage( "Starting the application...." );
        int m;
        mainCanvas();
        Controller controlar = new Controller();
        do{
            // With no shapes only insert and exit are offered. The answer 2 is remapped to 5 so
            // the loop's exit test applies, and other numbers are passed to the switch unchecked.
            if( controlar.getListShapes().size() != 0 ){
                do{
                m = principalMenu();
                }while( m <= 0 || m > 5);
            }else{
                System.out.println( "Actions...");
                System.out.println( "\t " + 1 + "." + "Insert");
                System.out.println( "\t " + 2 + "." + "Salir");
                System.out.println( "Select an option [" + 1 + "-" + 2 + "]:" );
                m= readInt();
                if( m == 2 ){
                   m = 5;
                }
            }
            switch( m ) {
    		
                case 1: {
                    createNewShape(menuInsert());
                    break ;
                }
    		
                case 2: {
                    Shape s;
                    // menu returns null when the user picks its cancel option, and then nothing is
                    // deleted.
                    s = menu( "What shape do you wish delete?" );
                    if( s != null ){
                        controlar.delete(s);
                    }break ;
                }
                case 3: {
                    Shape s = menu( "What shape do you wish move?" );
                    if( s != null ){
                        // p keeps this freshly built Point when s matches none of the three class
                        // names below.
                        PointA p = new PointA();
                        // The type is found by exact class name, so the names must match the
                        // classes in ralvaNia.
                        if( s.getClass().getName().equals( "ralvaNia.RectangleA" ) ){
                            System.out.println( "you are moving a rectangle with id " + s.getId() + " and point with  x:" + s.getPoint().getX() + " and y:" + s.getPoint().getY() );
                            p = newPoint("rectangle");
                        }else if ( s.getClass().getName().equals( "ralvaNia.CircleA" ) ){
                            System.out.println( "you are moving a circle with id " + s.getId() + " and point with  x:" + s.getPoint().getX() + " and y:" + s.getPoint().getY() );
                            p = newPoint("circle");
                        }else if ( s.getClass().getName().equals( "ralvaNia.TriangleA") ){
                            TriangleA t = (TriangleA) s;
                            System.out.println( "you are moving a Triangle with id " + s.getId() + " and point with  x:" + s.getPoint().getX() + " and y:" + s.getPoint().getY() + " and side: " + t.getSide() );
                            p = newPoint("triangle");
                        }
                        controlar.move(s,p);
                    }
                    break;
                }
                case 4: {
                    Map map;
                    Shape s = menu( "What shape do you wish scale?" );
                    if( s != null ){
                        // The type code given to newScaleData selects which prompts it shows and must
                        // agree with the class the shape is cast to. Each matched branch's break
                        // leaves the switch.
                        if( s.getClass().getName().equals( "ralvaNia.RectangleA" ) ){
                                RectangleA shapeRec = (RectangleA) s ;
                                System.out.println( "you are scaling a rectangle with id " + shapeRec.getId() + " with width:" + shapeRec.getWidth() + " and height:" + shapeRec.getHeight() );
                                map = newScaleData(0);
                                controlar.scale(shapeRec,map);
                                break;
                        }else if( s.getClass().getName().equals( "ralvaNia.CircleA" ) ){
                                CircleA shapeCir = (CircleA) s ;
                                System.out.println( "you are scale a circle with id " + shapeCir.getId() + " with radius:" + shapeCir.getRadius() );
                                map = newScaleData(1);
                                controlar.scale(shapeCir,map);
                                break;
                        }else if ( s.getClass().getName().equals( "ralvaNia.TriangleA" ) ){
                                TriangleA shapeTri = (TriangleA) s;
                                System.out.println( "you are scale a triangle with id " + shapeTri.getId() + " with side:" + shapeTri.getSide() );
                                map = newScaleData(2);
                                controlar.scale(shapeTri,map);
                        }
                    }
                        
                    break;
                }
		
            }
            
            
        }while(m != 5);
        log.setMessage( "Application is finishing....");
        System.out.println( "Application is finishing....");
    }
    
    
    
    
}
