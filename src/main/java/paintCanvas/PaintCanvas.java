/*
 * Clears on screen the area a shape used to cover, and reorders the shared Shapes list, according
 * to the operation last handed in through tomaShape. tomaShape stores the shape, the Operation and
 * the shape to clear, which it takes from that Operation. paint reads the code and sends delete to
 * paintDelete and move or scale to paintMoveScale. Both of those clear the box that calculateRect
 * builds from shapeDelete. tomaShape and paint are synchronized on the canvas and share these
 * fields. Until tomaShape runs, the code is -1 and paint does nothing.
 */
package paintCanvas;

import ralvaNia.CircleA;
import ralvaNia.RectangleA;
import ralvaNia.Shape;
import ralvaNia.Shapes;
import ralvaNia.TriangleA;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import utilsClass.Operation;

/**
 * Canvas that clears and reorders shapes according to the last operation handed in through
 * tomaShape.
 */
public class PaintCanvas extends Canvas{
    
    /**
     * Replaced by the object passed to tomaShape; the reference itself is kept, so later changes
     * to that Operation by its holder are what paint reads.
     */
    private Operation operation = new Operation();
    private List lista = new ArrayList();
    /**
     * Shape from the last tomaShape call; changePositionShape moves this one within the shared
     * list.
     */
    private Shape shape = null;
    /**
     * Shape whose box calculateRect returns, taken from the second element of the operation; null
     * until tomaShape runs.
     */
    private Shape shapeDelete = null;
    /**
     * Code read by the last paint.
     */
    private int n = -1;
    
    public PaintCanvas(){
            
        this.setSize(this.getToolkit().getScreenSize().width, this.getToolkit().getScreenSize().height);
        // clearRect fills with the background colour, so every cleared box turns white.
        this.setBackground( Color.white ) ;
        // Code -1 is the value paint treats as no operation, so nothing is drawn until tomaShape
        // supplies a real one.
        this.operation.addOperation( new Integer( -1 ) ) ;
        
    }
        
    /**
     * Overridden so a repaint does not first wipe the whole canvas, which AWT's default update
     * does; only the area of the affected shape gets cleared.
     */
    public void update(Graphics g){
           
        paint(g);
        
    }
    
    /**
     * Returns {x, y, width, height} of the area covered by shapeDelete, with 3 extra pixels of
     * width and height. A circle at (50,40) with radius 10 gives {40,30,23,23}. It is all zeros
     * when shapeDelete is null or of another class.
     */
    public int[] calculateRect(){
        
        int[] rect = new int[4];
        if( this.shapeDelete != null ){
            
            // Matched by exact class name, so a subclass of these shapes gets the all-zero result.
            if( this.shapeDelete.getClass().getName().equals( "ralvaNia.RectangleA" ) ){
                
                RectangleA shapeRec = (RectangleA) this.shapeDelete ;
                rect[0] = shapeRec.getPoint().getX();
                rect[1] = shapeRec.getPoint().getY();
                rect[2] = shapeRec.getWidth()+ 3;
                rect[3] = shapeRec.getHeight()  + 3;
                
            }else if( this.shapeDelete.getClass().getName().equals( "ralvaNia.CircleA" ) ){
                
                CircleA shapeCir = (CircleA) this.shapeDelete ;
                // Centre minus radius is the top-left corner of the circle's bounding square.
                rect[0] = shapeCir.getPoint().getX() - shapeCir.getRadius() ;
                rect[1] = shapeCir.getPoint().getY() - shapeCir.getRadius() ;
                rect[2] = 2 * shapeCir.getRadius()  + 3;
                rect[3] = 2 * shapeCir.getRadius() + 3;
                
            }else if( this.shapeDelete.getClass().getName().equals( "ralvaNia.TriangleA" ) ){
                
                TriangleA shapeTri = (TriangleA) this.shapeDelete ;
                rect[0] = shapeTri.getPoint().getX() ;
                // The triangle's point is taken as its lower-left corner, so the box starts side
                // pixels above it.
                rect[1] = shapeTri.getPoint().getY() - shapeTri.getSide(); 
                // A triangle at (10,100) with side 20 gives {10,80,23,23}.
                rect[2] = shapeTri.getSide() + 3;
                rect[3] = shapeTri.getSide() + 3;
                
            }
	    
        }
        
        return rect;
        
    }
    
    /**
     * Moves shape to the end of the shared shape list. Removing it first keeps it from being
     * listed twice.
     */
    public void changePositionShape(){
            
            // This local list shadows the field of the same name and is the Shapes singleton's own
            // list, so the new order is seen by every holder of it.
            List lista = Shapes.getInstance().getListShapes() ;
            // If shape is not in the list, remove changes nothing and add still appends it.
            lista.remove( shape );
            lista.add( shape );
		
    }
    
    public void paintInsert( Graphics g ,
                             int n ,
                             Shape s , 
                             Operation ope) {
        
    }
    
    /**
     * Clears the box that calculateRect gives for shapeDelete, the shape set by tomaShape.
     */
    public void paintDelete( Graphics g ,
                             int n ,
                             Shape s ,
                             Operation ope ){
        
        int [] rect = calculateRect();
        // An all-zero box, from a null or unknown shapeDelete, clears nothing.
        g.clearRect( rect[ 0 ] , rect[ 1 ] , rect[ 2 ] , rect[ 3 ] );
        
     }
    
    /**
     * Reached for every code other than -1, 1 and 2.
     */
    public void paintMoveScale(  Graphics g , int n , Shape s , Operation ope ) {
		
		
        // The old area is cleared before the list is reordered.
        int [] rect = calculateRect();
        g.clearRect( rect[ 0 ] , rect[ 1 ] , rect[ 2 ] , rect[ 3 ] );
        this.changePositionShape();
    	 
    }
    
    public synchronized void paint( Graphics g ){
        
        Shapes.getInstance().getListShapes();

        // The operation must carry a code: a null first element makes the unboxing below throw
        // NullPointerException.
        Object [] obj = this.operation.getOperation();
        // obj[0] holds the operation code: 1 is insert, 2 is delete, and any other value except -1
        // is move or scale.
        this.n = ((Integer) obj[ 0 ]).intValue() ;
	if( this.n != -1 ){
            
             switch( this.n ) {
    		
                    case 1: {
                        System.out.println( "insert...." );
    			paintInsert( g , this.n , this.shape , this.operation ) ;
    			break ;
                    }
    		
                    case 2: {
                        System.out.println( "delete..." ); 
                        paintDelete( g , this.n , this.shape , this.operation ) ;
                        break ;
                    }
    		
                    default : {
                        
                        System.out.println( "move scale ...." ); 
                        paintMoveScale( g , this.n , this.shape , this.operation ) ;
                        
                    }
		
    	}
             
        }
        
    }
    
    /**
     * Synchronized with paint, so a repaint on the AWT thread keeps the shape and operation it
     * began with; otherwise a move's repaint could put a shape deleted meanwhile back in the list.
     */
    public synchronized void tomaShape( Shape s ,
                         Operation ope ,
                         List l ){
           
        this.shape = s;
    	this.operation= ope;
        // ope must not be null; s is also read below for its class name, so it must not be null
        // either.
        Object[] obj = this.operation.getOperation();
        // obj[1] of the operation is the shape whose previous area paint clears.
        this.shapeDelete = (Shape) obj[ 1 ];
        System.out.println( "TOMASHAPE.....; Shape: " + s.getClass().getName() + ", operation: " + obj[ 0 ] );
			
    
    }
    
}
