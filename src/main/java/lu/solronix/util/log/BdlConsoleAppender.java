/*
 * A log4j console appender that writes to standard output or standard error through a writer in a
 * configurable charset, ISO-8859-1 unless setCharset is called before activateOptions.
 */
package lu.solronix.util.log;

import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import org.apache.log4j.ConsoleAppender;

public class BdlConsoleAppender extends ConsoleAppender
{
    private static String DEFAULT_CHARSET = "ISO-8859-1";

    private String charset = DEFAULT_CHARSET;

    public String getCharset()
    {
        return charset;
    }

    public void setCharset(String charset)
    {
        this.charset = charset;
    }

    public void activateOptions()
    {
        try
        {
            // Any target other than SYSTEM_OUT goes to System.err; an unsupported charset name is
            // rethrown as an Error, which aborts configuration.
            if (target.equals(SYSTEM_OUT))
            {
                setWriter(new OutputStreamWriter(System.out, charset));
            }
            else
            {
                setWriter(new OutputStreamWriter(System.err, charset));
            }
        }
        catch (UnsupportedEncodingException e)
        {
            throw new Error(e);
        }
    }

}
