/*
 * Tests that the version printed by GetVersionCode's main follows the build its classes are loaded
 * beside. It first compares the output with the project.version system property, then loads the
 * same classes through a new loader that puts a temporary version.txt declaring 2.3.4 ahead of
 * them. printedBy captures standard output during each reflective main call.
 */
package air.com.cmy.android1501;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class GetVersionCodeTest {

    @Test
    public void printsTheVersionItsBuildDeclares() throws Exception {
        assertEquals(System.getProperty("project.version"), printedBy(GetVersionCode.class));

        // The same classes beside a build that declares another version print that one.
        Path otherBuild = Files.createTempDirectory("build");
        Path version = otherBuild.resolve("air/com/cmy/android1501/version.txt");
        Files.createDirectories(version.getParent());
        Files.write(version, "2.3.4\n".getBytes());
        URL classes = GetVersionCode.class.getProtectionDomain().getCodeSource().getLocation();
        // The null parent keeps the already-loaded class from being reused, and listing the
        // temporary directory first makes its version.txt the one found.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {otherBuild.toUri().toURL(), classes}, null)) {
            assertEquals("2.3.4", printedBy(loader.loadClass(GetVersionCode.class.getName())));
        }
    }

    private static String printedBy(Class<?> program) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            // The cast passes the empty array as the single argument rather than spreading it as
            // varargs.
            program.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        } finally {
            System.setOut(out);
        }
        // Trimming drops the trailing newline, so a printed "2.3.4\n" compares as "2.3.4".
        return printed.toString().trim();
    }
}
