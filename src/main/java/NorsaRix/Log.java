/*
 * Wraps a log4j logger named after the Log class in a shared, eagerly created instance whose
 * messages are all written at info level.
 */
package NorsaRix;

import org.apache.log4j.Logger;

public class Log{
    private static Log instance = new Log();
    private Logger logger;
    
    public Log(){
        logger = Logger.getLogger(Log.class);
    }
    
    public static Log getInstance(){
        return instance;
    }
    
    public void writeLog(String message){
        logger.info(message);
    }
    
    /**
     * Same as writeLog.
     */
    public void setMessage(String message){
        writeLog(message);
    }
    
}
