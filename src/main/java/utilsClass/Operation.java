/*
 * Holds an operation code and a shape, each set on its own, and hands both out together.
 */
package utilsClass;

import ralvaNia.Shape;

/**
 * Última operación hecha sobre las figuras, tal como la lee el canvas: su código (1 insertar,
 * 2 borrar, 3 mover, 4 escalar, -1 ninguna) y la figura cuya zona anterior se borra
 */
public class Operation {
    
    private Integer operation;
    private Shape shapeDelete;
    
    public void addOperation(Integer operation){
        this.operation = operation;
    }
    
    public void addShapeDelete(Shape shapeDelete){
        this.shapeDelete = shapeDelete;
    }
    
    /**
     * @return {código de la operación, figura cuya zona anterior se borra}
     */
    public Object[] getOperation(){
        // A new array on each call, code first and shape second; PaintCanvas reads it by those
        // positions.
        return new Object[]{ operation, shapeDelete };
    }
    
}
