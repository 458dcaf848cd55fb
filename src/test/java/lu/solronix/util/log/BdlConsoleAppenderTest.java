/*
 * Tests a log4j console appender by swapping System.out and System.err for in-memory buffers,
 * logging the single character é through a freshly configured appender, and checking the bytes
 * that arrive on each stream. Every test goes through the print helper, whose finally block puts
 * the real console streams back whatever the appender does.
 */
package lu.solronix.util.log;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class BdlConsoleAppenderTest
{
    /** Logs "é" through a new appender and returns what reached System.out and System.err. */
    private static byte[][] print(String charset, String target)
    {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
        ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
        // The swap happens before the appender is built and activated, and the assertions expect
        // its output to land in these buffers.
        System.setOut(new PrintStream(outBytes));
        System.setErr(new PrintStream(errBytes));
        try
        {
            BdlConsoleAppender appender = new BdlConsoleAppender();
            if (charset != null)
            {
                appender.setCharset(charset);
            }
            appender.setTarget(target);
            appender.setLayout(new PatternLayout("%m"));
            appender.activateOptions();
            appender.doAppend(new LoggingEvent("", Logger.getLogger("t"), Level.INFO, "\u00e9", null));
            return new byte[][] {outBytes.toByteArray(), errBytes.toByteArray()};
        }
        finally
        {
            System.setOut(out);
            System.setErr(err);
        }
    }

    @Test
    public void encodesInTheConfiguredCharset()
    {
        // With no charset set, é is expected as the single byte E9; with UTF-8 it becomes the
        // two-byte sequence C3 A9.
        assertArrayEquals(new byte[] {(byte) 0xE9}, print(null, "System.out")[0]);
        assertArrayEquals(new byte[] {(byte) 0xC3, (byte) 0xA9}, print("UTF-8", "System.out")[0]);
    }

    @Test
    public void systemErrTargetWritesToSystemErr()
    {
        byte[][] written = print(null, "System.err");
        // When the target is System.err, nothing may reach System.out.
        assertEquals(0, written[0].length);
        assertArrayEquals(new byte[] {(byte) 0xE9}, written[1]);
    }

    /**
     * An unrecognised charset name is expected to surface as an Error, not an Exception, and print
     * still restores both streams.
     */
    @Test(expected = Error.class)
    public void unknownCharsetEndsInError()
    {
        print("no-such-charset", "System.out");
    }
}
