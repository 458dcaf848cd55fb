/*
 * Manual check that prints the configuration path the helper reads, then logs at five levels every
 * second in an endless loop.
 */
package lu.solronix.util.log.test;

import java.io.File;

import lu.solronix.util.log.LoggingHelper;

import org.apache.log4j.Logger;

public class Test
{

    public static void main(String[] args) throws Exception
    {
        System.out.println(new StringBuffer("Le fichier de configuration utilisé est :").append(System.getProperty("user.dir")).append(File.separator).append("log4j.xml").toString());
        // Using the helper runs its static initializer, which loads and watches log4j.xml.
        Logger log = LoggingHelper.getBdlLogger(Test.class);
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
