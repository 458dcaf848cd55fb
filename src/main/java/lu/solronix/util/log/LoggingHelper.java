/*
 * Gives static access to log4j loggers and to the current thread's mapped diagnostic context.
 * Loading the class configures log4j once from log4j.xml in the working directory and keeps
 * watching that file, so loggers fetched here follow later edits. The class-scoped property
 * methods build the same key from class name and key, so a value put on a thread is found in a
 * logging event by the same pair.
 */
package lu.solronix.util.log;

import java.io.File;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.apache.log4j.MDC;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.xml.DOMConfigurator;

public final class LoggingHelper
{

    public static final String SCCS_ID =
          "@(#),%version: 7 %"
        + ",%date_created: Mon Oct  9 14:36:06 2006 %"
        + ",%created_by: dev %"
        + ",%description: Package description %%eclipse_project: CMUN_DEV_JAVA_LOG4J%";

    // Loads log4j.xml from the working directory and reloads it when it changes
    static
    {
        // If user.dir is unset, String.valueOf turns it into the text null, so the path becomes
        // null followed by the separator and log4j.xml.
        DOMConfigurator.configureAndWatch(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(File.separator)
                .append("log4j.xml").toString());
    }
    
    private LoggingHelper()
    {
    }

    public static Logger getBdlLogger(Class clazz)
    {
        return Logger.getLogger(clazz);
    }

    public static Logger getBdlLogger(String name)
    {
        return Logger.getLogger(name);
    }

        public static Logger getBdlLogger(String name, LoggerFactory factory)
        {
            return Logger.getLogger(name, factory);
        }
        
    public static void putBdlLoggerProperty(String key, Object o)
    {
        MDC.put(key, o);
    }

    public static Object getBdlLoggerProperty(String key)
    {
        return MDC.get(key);
    }

        public static Hashtable getBdlLoggerProperties()
        {
            return MDC.getContext();
        }
        

    public static void removeBdlLoggerProperty(String key)
    {
        MDC.remove(key);
    }

    // Stores the value under the key "<key> (<className>)"
    public static void putBdlLoggerProperty(String className,
            String key,
            Object value)
    {
        // Example: key user and class Foo give user (Foo); a null key gives null (Foo).
        String mdcKeyByClass = new StringBuffer(String.valueOf(key)).append(" (").append(className).append(")").toString();
        MDC.put(mdcKeyByClass, value);
    }

    public static Object getBdlLoggerProperty(String className,
            LoggingEvent event,
            String key)
    {
        // Reads the context captured in the event, not the current thread's context.
        String mdcKeyByClass = new StringBuffer(String.valueOf(key)).append(" (").append(className).append(")").toString();
        return event.getMDC(mdcKeyByClass);
    }
}
