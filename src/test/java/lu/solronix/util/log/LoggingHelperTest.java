/*
 * Tests the LoggingHelper facade: that first use leaves the root logger at DEBUG with a
 * BdlConsoleAppender first in its list, that loggers are handed out by name, and that a supplied
 * factory is used only for names not yet created. It also checks that properties are kept per
 * thread. The last test attaches a capturing appender so a class-scoped property can be read back
 * through the logged event.
 */
package lu.solronix.util.log;

import static org.junit.Assert.*;

import java.util.Collections;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class LoggingHelperTest
{
    @Test
    public void firstUseLoadsLog4jXmlFromWorkingDirectory()
    {
        LoggingHelper.getBdlLogger("first");
        Logger root = Logger.getRootLogger();
        assertEquals(Level.DEBUG, root.getLevel());
        // Only the first appender is checked, so the configuration may attach more after it.
        assertTrue(Collections.list(root.getAllAppenders()).get(0) instanceof BdlConsoleAppender);
    }

    @Test
    public void loggersAreHandedOutByNameAndFactoryOnlyMakesNewOnes()
    {
        assertEquals(getClass().getName(), LoggingHelper.getBdlLogger(getClass()).getName());
        assertEquals("a.b", LoggingHelper.getBdlLogger("a.b").getName());
        LoggerFactory factory = new LoggerFactory()
        {
            public Logger makeNewLoggerInstance(String name)
            {
                // The empty anonymous subclass gives factory-made loggers a class other than
                // Logger, which is how the assertions below tell who created a logger.
                return new Logger(name)
                {
                };
            }
        };
        Logger made = LoggingHelper.getBdlLogger("made.by.factory", factory);
        assertNotSame(Logger.class, made.getClass());
        // A second request for the same name returns the cached instance rather than calling the
        // factory again.
        assertSame(made, LoggingHelper.getBdlLogger("made.by.factory", factory));
        // "a.b" already exists from the call above, so the factory is bypassed and a plain Logger
        // comes back.
        assertSame(Logger.class, LoggingHelper.getBdlLogger("a.b", factory).getClass());
    }

    @Test
    public void propertiesBelongToTheCurrentThread() throws Exception
    {
        LoggingHelper.putBdlLoggerProperty("user", "bob");
        assertEquals("bob", LoggingHelper.getBdlLoggerProperty("user"));
        assertEquals("bob", LoggingHelper.getBdlLoggerProperties().get("user"));
        LoggingHelper.removeBdlLoggerProperty("user");
        assertNull(LoggingHelper.getBdlLoggerProperty("user"));

        Thread other = new Thread()
        {
            public void run()
            {
                LoggingHelper.putBdlLoggerProperty("other", "x");
            }
        };
        other.start();
        other.join();
        // The property put by the other thread is not visible here even after join, because each
        // thread has its own store.
        assertNull(LoggingHelper.getBdlLoggerProperty("other"));
    }

    @Test
    public void classScopedPropertyIsReadFromTheLoggingEvent()
    {
        final LoggingEvent[] seen = new LoggingEvent[1];
        Logger log = LoggingHelper.getBdlLogger("scoped");
        log.addAppender(new AppenderSkeleton()
        {
            protected void append(LoggingEvent event)
            {
                seen[0] = event;
            }

            public boolean requiresLayout()
            {
                return false;
            }

            public void close()
            {
            }
        });
        // The three-argument put ties the value to scope Foo, and the cleanup removes it by the
        // combined key "user (Foo)". A lookup through the event finds it under scope Foo but not
        // under scope Bar.
        LoggingHelper.putBdlLoggerProperty("Foo", "user", "bob");
        try
        {
            log.info("hello");
            // seen[0] holds the event the capturing appender received synchronously during
            // log.info.
            assertEquals("bob", LoggingHelper.getBdlLoggerProperty("Foo", seen[0], "user"));
            assertNull(LoggingHelper.getBdlLoggerProperty("Bar", seen[0], "user"));
        }
        finally
        {
            LoggingHelper.removeBdlLoggerProperty("user (Foo)");
            // Loggers are shared by name across tests, so the capturing appender must not outlive
            // this test.
            log.removeAllAppenders();
        }
    }
}
