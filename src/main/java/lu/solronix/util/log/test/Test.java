package lu.solronix.util.log.test;

import java.io.File;

import lu.solronix.util.log.LoggingHelper;

import org.apache.log4j.Logger;

public class Test
{

    static Class cachedClass;
    
    public static void main(String[] args) throws Exception
    {
        System.out.println(new StringBuffer("Le fichier de configuration utilisé est :").append(System.getProperty("user.dir")).append(File.separator).append("log4j.xml").toString());
        Logger log;
        // Resolves and caches the Class by name, wrapping a lookup failure as
        // NoClassDefFoundError.
        Class c = cachedClass;
        if (c == null) {
            try {
                c = Class.forName("lu.solronix.util.log.test.Test"); 
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            cachedClass = c;
        }
        log = LoggingHelper.getBdlLogger(c);
        // Never ends, so a reloaded log4j.xml can be watched changing the output once a second.
        while (true) {
        	log.debug("Hello debug");
        	log.error("Hello error");
        	log.info("Hello info");
        	log.warn("Hello warn");
        	log.fatal("Hello fatal");
            Thread.sleep(1000);
        }
    }

}
